package app.work.util

import androidx.work.WorkerParameters
import androidx.work.impl.Processor as WorkProcessor
import androidx.work.impl.StartStopToken as WorkToken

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
