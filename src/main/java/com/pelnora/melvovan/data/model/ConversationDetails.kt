package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

/** The chat conversation the backend created or found; sid opens it in the chat client. */
data class ConversationDetails(
    @SerializedName("sid") val sid: String,
    @SerializedName("friendly_name") val friendlyName: String?,
)
