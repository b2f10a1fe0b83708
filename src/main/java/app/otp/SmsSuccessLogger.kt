package app.otp

import android.util.Log

object SmsSuccessLogger : (Void?) -> Unit {
    /** This logger as the (Any?) -> Unit that FunctionObserver takes; a Task<Void> succeeds with null. */
    val instance: (Any?) -> Unit = { invoke(it as Void?) }

    override fun invoke(result: Void?) {
        Log.e("SMSReceiver", " Success")
    }
}
