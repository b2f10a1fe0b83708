/*
 * Empties the chat message input whenever it is invoked and ignores the Unit it receives.
 */
package app.chat2

import app.databinding.ChatDetailsBinding

/**
 * Clears the message input.
 */
class ClearTextHandler(val binding: ChatDetailsBinding) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        binding.messageInput.setText("")
    }
}
