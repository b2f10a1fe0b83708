/*
 * Handles a click by page: page 0 treats the held object as the ACH filters activity and sends a
 * back press through its dispatcher; any other page treats it as the thank-you fragment and opens
 * the main activity.
 */
package app.listeners3

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.user_profile_setup.ThankYouFragment

class BackOrFinishClickListener(private val fragment: Any, private val page: Int) :
    View.OnClickListener {

    private companion object {
        private const val NAVIGATE_BACK = 0
    }

    override fun onClick(view: View?) {
        when (page) {
            NAVIGATE_BACK -> {
                (fragment as ACHFiltersActivity).run {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                (fragment as ThankYouFragment).run {
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Finishing the host activity after starting MainActivity takes it off the
                    // back stack.
                    requireActivity().finish()
                }
            }
        }
    }
}
