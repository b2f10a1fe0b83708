/*
 * Fetches a Twilio token from the repository and uses it to create a ConversationsClient, which is
 * delivered asynchronously to ClientCreateListener.
 */
package app.chat

import melvovan.api.ApiResult as Result
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ConversationsClient
import com.twilio.util.ErrorInfo

class InitClientLambda(private val manager: ConversationsManager) {

    suspend operator fun invoke() {
        // Only a successful token fetch continues. A failed one creates no client and its error
        // goes to the manager listener.
        when(val result = manager.repository.fetchTwilioToken()){
            is Result.Success -> {
                val token = result.data.token
                // Uses the builder's default properties.
                val properties = ConversationsClient.Properties.newBuilder().createProperties()
                val listener : CallbackListener<ConversationsClient> =
                    ClientCreateListener(manager)

                ConversationsClient.create(
                    manager.context,
                    token,
                    properties,
                    listener
                )
            }
            is Result.Error -> manager.listener?.onError(ErrorInfo(0, result.exception.message.orEmpty()))
        }
    }
}
