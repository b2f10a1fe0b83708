package com.pelnora.melvovan.utils

import com.google.gson.Gson
import com.pelnora.melvovan.data.model.Secrets

object Constants {
    /**
     * Kotlin runs init blocks and initializers in declaration order, so the library loads before
     * getSecrets is called below.
     */
    init {
        System.loadLibrary("secrets")
    }

    val secrets: Secrets = Gson().fromJson(getSecrets(), Secrets::class.java)

    external fun getSecrets(): String

    /** Conversation key of the support chat (credentials screen's chat button). */
    const val SUPPORT = "SUPPORT"

    object IntentKey {
        /** Extra naming the conversation a chat screen opens. */
        const val CONVERSATION_KEY = "conversation_key"
    }

    object Urls {
        /**
         * These URLs are built once, when Urls is first used.
         */
        private val secrets = Constants.secrets

        val privacyPolicyUrl = "${secrets.baseUrl}nurse/privacy-policy"
        val termsUrl = "${secrets.baseUrl}nurse/terms-and-conditions"
        val deleteAccountUrl = "${secrets.adminBaseUrl}deleteaccount"
    }

    sealed class Variant {
        object FirstVariant : Variant()
        object SecondVariant : Variant()
    }
}
