package app.work.util

import androidx.work.WorkerParameters
import app.work.WorkProcessor
import app.work.WorkToken

/**
 * Wraps startWork as a Runnable so it can be posted to an executor.
 */
class StartWorkRunnable(
    val mProcessor: WorkProcessor,
    val mWorkSpecId: WorkToken,
    val mRuntimeExtras: WorkerParameters.RuntimeExtras?,
) : Runnable
{
    override fun run() {
        // Null extras are passed on unchanged.
        mProcessor.startWork(mWorkSpecId, mRuntimeExtras)
    }
}
