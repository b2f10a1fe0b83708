/*
 * Routes a click by action code. Code 0 pops the reimbursement screen, code 1 launches the filter
 * activity's location launcher, and code 2 opens the terms page in WebViewActivity. Any other code
 * reports a positive answer and dismisses the dialog.
 */
package app.ui.helpers

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import com.pelnora.melvovan.ui.main.shifts.FilterActivity
import com.pelnora.melvovan.utils.Constants
import app.signup.EmailRegisterFragment
import app.dialogs.CloseDialogListener

// The action selects which screen's click this listener handles.
class ReimbursementClickListener(private val target: View.OnCreateContextMenuListener, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as CreateReimbursementFragment).findNavController().popBackStack()
            1 -> (target as FilterActivity).locationLauncher.launch(Unit)
            // The page address is passed in the "url" extra and comes from
            // Constants.Urls.termsUrl.
            2 -> (target as EmailRegisterFragment).let { it.startActivity(Intent(it.context, WebViewActivity::class.java).putExtra("url", Constants.Urls.termsUrl)) }
            else -> (target as CloseDialogListener).run { listener?.onPositiveClick(); dismiss() }
        }
    }
}
