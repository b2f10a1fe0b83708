package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

/** Unread notification count shown on the notifications badge. */
data class NotificationCount(
    @SerializedName("total_notifications") val totalNotifications: Int,
)
