/*
 * Handles a view click according to the index given at construction. Index 0 pops the navigation
 * back stack of a ManageRecipientsFragment, and any other index opens NotificationsActivity from a
 * HomeFragment with a boolean extra set.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity

class ClickActionHandler(val target: BaseFragment<*>, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
         when (index) {
            // Each branch casts target to the type it needs, so an index paired with the wrong
            // fragment throws ClassCastException.
            0 -> (target as ManageRecipientsFragment).also {
                it.findNavController().popBackStack()
            }
            else -> (target as HomeFragment).apply {
                val intent = Intent(requireContext(), NotificationsActivity::class.java)
                intent.putExtra("navigate_to_shift_request", true)
                requireContext().startActivity(intent)
            }
        }
    }

}
