/*
 * Runnable that, when run, has the Processor start the work identified by the token, passing the
 * runtime extras, which may be null.
 */
package app.work.util

import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken

class StartWorkRunnable(
    val mProcessor: Processor,
    val mWorkSpecId: StartStopToken,
    val mRuntimeExtras: WorkerParameters.RuntimeExtras?,
) : Runnable
{
    override fun run() {
        mProcessor.startWork(mWorkSpecId, mRuntimeExtras)
    }
}
