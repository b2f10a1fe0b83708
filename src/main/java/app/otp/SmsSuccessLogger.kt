package app.otp

import android.util.Log

object SmsSuccessLogger : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        Log.e("SMSReceiver", " Success")
    }
}
