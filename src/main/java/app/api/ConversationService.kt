package app.api

import melvovan.api.ApiResult as Result
import com.pelnora.melvovan.data.model.ConversationDetails
import com.pelnora.melvovan.data.model.TwilioTokenResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A chat access token and the moment it expires. */
data class MessagingToken(val token: String?, val expiry: Date?)

/**
 * Both operations report outcome through Result; the conversation goes to the first id given
 * (agency, platform, facility).
 */
interface ConversationService {
    suspend fun fetchTwilioToken(): Result<TwilioTokenResponse>

    /**
     * The token fetchTwilioToken stores, with its ISO-8601 expiry parsed (null when unreadable), or
     * null when no token could be had.
     */
    suspend fun getMessagingToken(): MessagingToken? = (fetchTwilioToken() as? Result.Success)?.data?.let {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        MessagingToken(it.token, runCatching { iso.parse(it.expiry) }.getOrNull())
    }

    suspend fun createConversation(
        agencyId: String?,
        platformId: String?,
        facilityId: String?,
        intent: String,
    ): Result<ConversationDetails>
}
