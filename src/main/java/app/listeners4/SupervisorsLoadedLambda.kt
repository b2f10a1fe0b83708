/*
 * Appends each supervisor's full name to the fragment's adapter. A null list adds nothing, and
 * nothing here clears earlier entries.
 */
package app.listeners4

import com.pelnora.melvovan.data.model.Supervisor
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment

class SupervisorsLoadedLambda(val fragment : CreateRequestFragment) : (List<Supervisor>?) -> Unit {
    override fun invoke(data: List<Supervisor>?) {
        data?.forEach { s ->
            fragment.supervisorAdapter.add(s.fullName)
        }
    }
}
