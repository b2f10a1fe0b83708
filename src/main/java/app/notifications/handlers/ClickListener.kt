/*
 * Routes a click by the kind given at construction: kind 0 treats the owner as an
 * AllNotificationsFragment, hides its list and asks its view model for a refreshed first page,
 * while any other kind pops the owner's navigation back stack.
 */
package app.notifications.handlers

import android.view.View
import app.ui.base.BaseFragment
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment
import com.pelnora.melvovan.ui.onboarding.master_pin.BrabeLiaFragment

class ClickListener(private val owner: BaseFragment<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            CASE_VALUE -> {
                val fragment = owner as AllNotificationsFragment
                // When the binding is null, the click does nothing, so no refresh starts.
                fragment.binding?.let {
                    it.todayRv.visibility = View.GONE
                    fragment.viewModel.loadNotifications(isRefresh = true)
                }
            }
            else -> {
                // A non-zero kind with an owner that is not a BrabeLiaFragment throws
                // ClassCastException.
                val fragment = owner as BrabeLiaFragment
                fragment.findNavController().navigateUp()
            }
        }
    }

    private companion object {
        const val CASE_VALUE = 0
    }
}
