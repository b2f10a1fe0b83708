package app.api

import melvovan.api.Result2 as Result
import com.pelnora.melvovan.data.model.ConversationDetails
import com.pelnora.melvovan.data.model.TwilioTokenResponse

/**
 * Both operations report outcome through Result; participantIds travels as a single String.
 */
interface ConversationService {
    suspend fun fetchTwilioToken(): Result<TwilioTokenResponse>

    suspend fun createConversation(
        friendlyName: String,
        uniqueName: String,
        type: String,
        participantIds: String,
    ): Result<ConversationDetails>
}
