/*
 * Sets the toolbar bell from a count, using ic_bell_icon when the count is above zero and
 * ic_notification_without_dot otherwise.
 */
package account

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.AccountFragment
import androidx.core.content.ContextCompat

class NotificationBellObserver(private val fragment: AccountFragment) : (Number) -> Unit {
    override fun invoke(count: Number) {
        val binding = fragment.binding
        // A null binding skips the update, so a count that arrives while the binding is null is
        // dropped.
        if (binding != null) {
            with(binding) {
                toolbar.btnNotification.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(), when {
                            // toInt truncates, so a Number of 0.5 becomes 0 and the plain icon is
                            // shown.
                            count.toInt() > 0 -> R.drawable.ic_bell_icon
                            else -> R.drawable.ic_notification_without_dot
                        }
                    )
                )
            }
        }
    }
}
