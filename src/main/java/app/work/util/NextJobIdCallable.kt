/*
 * Hands out job scheduler ids from a counter kept as a WorkManager preference: each call returns
 * the stored value and saves the next one, with a missing value read as 0.
 */
package app.work.util

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class NextJobIdCallable(
    val db: DatabaseHolder,
    val maxId: Int,
) : Callable<Int> {
    override fun call(): Int {
        val workDatabase = this.db.delegate as WorkDatabase
        val currentId: Int = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt()
            ?: 0
        val nextId =
            if (currentId == Int.MAX_VALUE) 0 else currentId + 1
        workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", nextId.toLong()))
        // An id outside [minId, maxId] restarts the sequence at minId
        if (minId <= currentId && currentId <= maxId) return currentId
        // Example, maxId 100: stored 101 returns 0 and saves 1, so the next call returns 1.
        workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (minId + 1).toLong()))
        return minId
    }

    val minId: Int = 0
}
