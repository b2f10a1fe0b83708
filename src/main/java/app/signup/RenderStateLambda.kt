/*
 * Maps each UiState to a child index of the fragment's view animator.
 */
package app.signup


class RenderStateLambda(
    private val fragment: EmailRegisterFragment
) : (UiState) -> Unit {

    override fun invoke(state: UiState) {

        // Does nothing while the fragment's binding is null.
        val binding = fragment.binding ?: return

        // The when covers both sealed subclasses, so adding a UiState forces a new branch here.
        binding.viewAnimator.displayedChild =
            when (state) {

                is UiState.Loading -> 1

                is UiState.Idle -> 0

            }
    }

}
