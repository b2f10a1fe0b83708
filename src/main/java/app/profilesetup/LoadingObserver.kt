/*
 * Mirrors a loading flag onto the activity's progress dialog: true shows it, false dismisses it.
 */
package app.profilesetup

import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity

class LoadingObserver(private val activity: UserProfileSetUpActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if(it) activity.progressDialog.show() else activity.progressDialog.dismiss()
    }
}
