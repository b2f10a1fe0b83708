package app.api

import melvovan.api.Result2 as Result
import com.pelnora.melvovan.data.model.ConversationDetails
import com.pelnora.melvovan.data.model.TwilioTokenResponse

/**
 * Both operations report outcome through Result; the conversation goes to the first id given
 * (agency, platform, facility).
 */
interface ConversationService {
    suspend fun fetchTwilioToken(): Result<TwilioTokenResponse>

    /** The token fetchTwilioToken stores, or null when it could not be had. */
    suspend fun getMessagingToken(): TwilioTokenResponse? = (fetchTwilioToken() as? Result.Success)?.data

    suspend fun createConversation(
        agencyId: String?,
        platformId: String?,
        facilityId: String?,
        intent: String,
    ): Result<ConversationDetails>
}
