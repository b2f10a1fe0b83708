/*
 * Creates a conversation through the repository, with loading set to true during the call. A
 * success posts the new sid, and an error gets a retry action and is posted on errorEvent.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult as Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateConversationLambda(
    private val viewModel: ChatViewModel,
    private val title: String?,
    private val participantId: String?,
    private val extra: String?,
    private val intent: String
) {
    suspend operator fun invoke() {
        viewModel.loading.postValue(true)
        val result =
            viewModel.repository.createConversation(title, participantId, extra, intent)
        viewModel.loading.postValue(false)
        when (result) {
            is Result.Success -> {
                viewModel.conversationSidEvent.postValue(result.data.sid)
            }
            is Result.Error -> {
                // The retry runs a fresh instance with the same arguments on the IO dispatcher in
                // viewModelScope.
                result.exception.retry = {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        CreateConversationLambda(viewModel, title, participantId, extra, intent)()
                    }
                }
                viewModel.errorEvent.postValue(result.exception)
            }

        }
    }

}
