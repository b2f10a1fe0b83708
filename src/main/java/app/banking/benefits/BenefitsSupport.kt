package app.banking.benefits

import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.network.error.ApiError
import app.ui.base.BaseActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import com.pelnora.melvovan.utils.showSnackBar
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * Names the opted-benefit screens of this package use for shared members: the error's
 * show-as-dialog flag, BaseActivity.onFailure's arguments, a snackbar from a string resource and
 * the details screen's date format.
 */

/** The error's show-as-dialog flag: false keeps the error inside the screen. */
var ApiError.shouldDisplay: Boolean
    get() = showDialog
    set(value) { showDialog = value }

var ApiError.isLocalized: Boolean
    get() = showDialog
    set(value) { showDialog = value }

var ApiError.hasServerMessage: Boolean
    get() = showDialog
    set(value) { showDialog = value }

fun BaseActivity.onFailure(throwable: ApiError, errorString: String?, errorDescription: String?) =
    onFailure(throwable, errorString, errorDescription)

fun showSnackBar(fragment: Fragment, stringId: Int) = fragment.showSnackBar(stringId)

/** The "yyyy-MM-dd" format the details screen reads the plan dates with (set in onViewCreated). */
val OptedBenefitDetailsFragment.simpleDateFormat: SimpleDateFormat
    get() = dateFormat ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

/** The user's login status, kept in the preferences; logging out also drops the auth token. */
object DataStoreHelper {
    fun setUserLoginStatus(activity: BaseActivity, isLoggedIn: Boolean) {
        activity.userPreferences.preferences.edit { putBoolean("is_logged_in", isLoggedIn) }
        if (!isLoggedIn) activity.userPreferences.setAuthToken(null)
    }
}
