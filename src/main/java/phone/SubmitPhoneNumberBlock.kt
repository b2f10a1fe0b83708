package phone

import app.profilesetup.OnboardingViewModel
import app.profilesetup.SendPhoneOtpCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The phone step's verify click as a launch block: asks for a code for the number
 * (SendPhoneOtpCoroutine). [completion] is the compiled block's continuation slot; a launch
 * supplies its own, so it is not used.
 */
class SubmitPhoneNumberBlock(
    private val viewModel: OnboardingViewModel,
    private val phoneCode: String,
    private val phoneNumber: String,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SendPhoneOtpCoroutine(viewModel, phoneCode, phoneNumber).run()
}
