package app.listeners4

import app.databinding.DashboardBinding
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment

/**
 * Observer toggling view animators depending on the request status.
 *
 * @property fragment Fragment containing request state.
 * @property binding Binding with view animators.
 */
class RequestStatusVisibilityObserver(
    private val fragment: RequestDetailsFragment,
    private val binding: DashboardBinding
) : (Boolean) -> Unit {

    /**
     * Updates the displayed child of the relevant view animator.
     *
     * @param param Flag indicating whether the child at index 1 should show.
     */
    override fun invoke(param: Boolean) {
        // "PENDING" drives flipperOne and every other status drives flipperTwo. true shows child 1
        // and false shows child 0.
        when (fragment.showForPending) {
            "PENDING" -> binding.flipperOne.displayedChild = if (param) 1 else 0
            "REJECTED" -> binding.flipperTwo.displayedChild = if (param) 1 else 0
            else -> binding.flipperTwo.displayedChild = if (param) 1 else 0
        }
    }
}
