/*
 * Chooses one of two click actions by actionId and casts host to the type that action needs. Id 0
 * opens ForgotPinActivity with a module_type extra. Any other id reports GALLERY to an
 * ImageSourceBottomSheet and then dismisses it.
 */
package app.banking.handlers

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.profile.ImageSource
import app.profile.ImageSourceBottomSheet
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import com.pelnora.melvovan.ui.main.banking.forgot_pin.ForgotPinActivity

class ActionClickListener(
    val host: Fragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // A host of any other type throws ClassCastException here.
                host as BankingFragment
                host.startActivity(
                    Intent(host.requireContext(), ForgotPinActivity::class.java)
                        .putExtra("module_type", "forgot_account_pin")
                )
            }
            else -> {
                host as ImageSourceBottomSheet
                host.onSourceSelected?.invoke(ImageSource.GALLERY)
                host.dismiss()
            }
        }
    }
}
