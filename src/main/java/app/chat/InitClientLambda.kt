package app.chat

import melvovan.api.ApiResult as Result
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ConversationsClient

class InitClientLambda(private val manager: ConversationsManager) {

    suspend operator fun invoke() {
        // Only a successful token fetch continues. Any other result returns quietly, so no client
        // is created and no error reaches the manager listener.
        when(val result = manager.repository.fetchTwilioToken()){
            is Result.Success -> {
                val token = result.data.token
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
            else -> {}
        }
    }
}
