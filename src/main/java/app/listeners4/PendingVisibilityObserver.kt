package app.listeners4

import app.databinding.DashboardBinding
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment

/**
 * Observer toggling approve/reject buttons based on status.
 *
 * @property fragment Fragment containing pending state.
 * @property binding Binding with view animator.
 */
class PendingVisibilityObserver(
    private val fragment: RequestDetailsFragment,
    private val binding: DashboardBinding
) : (Boolean) -> Unit {

    /**
     * Updates visibility of the animator child.
     */
    override fun invoke(showButtons: Boolean) {
        // Only the "PENDING" status updates flipperThree. Any other status leaves the buttons'
        // animator as it is.
        when (fragment.showForPending) {
            "PENDING" -> binding.flipperThree.displayedChild =
                if (showButtons) 1 else 0
        }
    }
}
