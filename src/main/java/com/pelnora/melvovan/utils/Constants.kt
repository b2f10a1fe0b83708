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

    /** The web sign-in pages, on the app's web host. */
    object WebLinks {
        val SIGN_IN_PAGE_LINK = "${Constants.secrets.baseUrl}nurse/sign-in"
        val PHONE_SIGN_IN_PAGE_LINK = "${Constants.secrets.baseUrl}nurse/sign-in/phone"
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

    sealed class Variant : LoadState, LoaderState {
        object FirstVariant : Variant(), LoadState.Done, LoaderState.Hide
        object SecondVariant : Variant(), LoadState.Loading, LoaderState.Show
    }

    /**
     * Loading state of a form screen as the HepB/attestation observers read it: Loading shows the
     * loader, Done dismisses it. Variant.SecondVariant is Loading and Variant.FirstVariant is Done.
     */
    interface LoadState {
        interface Loading : LoadState
        interface Done : LoadState
    }

    /** The same loader states under the care-provider observer's names: Show and Hide. */
    interface LoaderState {
        interface Show : LoaderState
        interface Hide : LoaderState
    }
}
