package app.signup

import app.databinding.FragmentRegisterWithEmailBinding

class RenderStateLambda(
    private val fragment: EmailRegisterFragment
) : (UiState) -> Unit {

    override fun invoke(state: UiState) {

        // With no binding the state is dropped, not kept for later rendering.
        val binding = fragment.binding ?: return

        (binding as FragmentRegisterWithEmailBinding).viewAnimator.displayedChild =
            when (state) {

                is UiState.Loading -> 1

                is UiState.Idle -> 0

            }
    }

}
