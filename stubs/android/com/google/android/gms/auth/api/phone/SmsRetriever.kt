// Stands in for play-services-auth-api-phone's SMS Retriever, whose client asks the Google Play
// services app to watch for the app's verification SMS and so cannot work here. startSmsRetriever
// succeeds at once; the SMS then arrives as Play services delivers it: an SMS_RETRIEVED_ACTION
// broadcast with EXTRA_STATUS (a Status) and EXTRA_SMS_MESSAGE, which a test sends.
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"

    @JvmStatic
    fun getClient(context: Context) = SmsRetrieverClient()
}

class SmsRetrieverClient internal constructor() {
    /** Starts a retriever session; its SMS is delivered by broadcast. */
    fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
}
