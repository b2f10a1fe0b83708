/*
 * Click handlers for the account screen's logout button and for rows of a CymeVio shift list. The
 * logout handler only asks; the actual work runs through LogoutConfirmationListener once the
 * dialog is confirmed.
 */
package account

import app.listeners4.CymeVioAdapter
import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CymeVioShift
import com.pelnora.melvovan.ui.main.account.AccountFragment
import app.databinding.FragmentAccountBinding as AccountBinding
import app.dialogs.QuestionDialog

fun View.confirmClickLogoutListener(fragment: AccountFragment, binding: AccountBinding) {
    setOnClickListener {
        // A new dialog is built on every tap, using the logout button's context.
        QuestionDialog(
            binding.logoutBtn.context, R.string.logout_confirmation, R.string.logout,
            android.R.string.cancel, R.drawable.ic_question,
            LogoutConfirmationListener(fragment)
        ).show()
    }
}

/**
 * Passes this row's cymeVio to the adapter's item listener.
 */
fun View.missedPunches(adapter: CymeVioAdapter, cymeVio: CymeVioShift) {
    setOnClickListener {
        adapter.itemClickListener.onItemClick(cymeVio)
    }
}
