/*
 * Called with Unit after a successful password reset, it shows a success dialog wired to
 * DialogCallback(fragment); nothing appears if the fragment has no context.
 */
package app.auth.changepassword

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.dialogs.CloseDialogListener

class PasswordResetSuccessHandler(
	private val fragment: ChangePasswordFragment,
) : (Unit) -> Unit {

	override fun invoke(unit: Unit) {
		fragment.context?.let {
			CloseDialogListener(
				it, R.string.success_exclamation,
				R.string.password_reset_successfully, R.drawable.ic_complete, DialogCallback(fragment)
			).show()
		}
	}
}
