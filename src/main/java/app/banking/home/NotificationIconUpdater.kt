/*
 * Picks the notification icon from an unread count: the selected variant for any positive count,
 * and the plain icon for zero or a negative count.
 */
package app.banking.home

import androidx.core.content.ContextCompat
import app.databinding.BankHomeBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment

class NotificationIconUpdater(
    val binding: BankHomeBinding,
    val fragment: BankHomeFragment
) : (Int) -> Unit {

    override fun invoke(unreadCount: Int) {
        // requireContext throws IllegalStateException if the fragment is detached when the count
        // arrives.
        binding.notificationIcon.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.requireContext(),
                if (unreadCount > 0) R.drawable.ic_bank_notification_selected
                else R.drawable.ic_bank_notification
            )
        )
    }
}
