package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.melvovan.nurseapp.R
import app.api.ApiService
import app.databinding.ToolbarBinding
import app.dialogs.ErrorDialog
import app.di.AppComponentImpl
import app.network.error.ApiError
import app.network.error.AppError
import com.pelnora.melvovan.MelvovanApplication
import storage.PreferenceStore

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Both lateinit fields must be set before onCreate, which reads userPreferences: the feature
     * component's inject(activity) fills them from the app component (AppComponentImpl.injectBaseActivity).
     */
    lateinit var userPreferences: PreferenceStore

    lateinit var userRepository: ApiService

    val appComponent: AppComponentImpl
        @JvmName("appComponentValue") get() = (application as MelvovanApplication).serviceLazy.value

    /** The root component, as some screens ask for it. */
    fun dependencyGraph(): AppComponentImpl = appComponent

    fun getAppComponent(): AppComponentImpl = appComponent

    fun appComponent(): AppComponentImpl = appComponent

    fun getComponent(): AppComponentImpl = appComponent

    companion object {
        @JvmStatic
        fun setToolbarTitle(activity: BaseActivity, binding: ToolbarBinding, titleId: Int) {
            with(binding.toolbarTitleText) {
                // A titleId of 0 means no title, and the text is cleared.
                this.text = if (titleId != 0) activity.getString(titleId) else ""
            }
            // Does nothing if the activity has no support action bar.
            activity.supportActionBar?.apply {
                this.setDisplayHomeAsUpEnabled(true)
                this.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An activity no feature component injected takes both fields from the app component here.
        if (!::userPreferences.isInitialized) appComponent.injectBaseActivity(this)
        super.onCreate(savedInstanceState)
        // "current_activity" holds the name of the activity currently in front. It is set on
        // create and again on resume.
        userPreferences.preferences.edit { putString("current_activity", localClassName) }
    }

    override fun onPause() {
        // Clears the key only if this activity still owns it, so the name written by the next
        // activity is not wiped.
        if (localClassName == userPreferences.preferences.getString("current_activity", null)) {
            userPreferences.preferences.edit {
                putString("current_activity", null)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        userPreferences.preferences.edit { putString("current_activity", localClassName) }
    }

    override fun onStop() {
        // Same ownership check as onPause, covering a stop without a matching resume.
        if (localClassName == userPreferences.preferences.getString("current_activity", null)) {
            userPreferences.preferences.edit { putString("current_activity", null) }
        }
        super.onStop()
    }

    /**
     * Run when the session has expired: logs the user out (clears the token, user id and the
     * profile flag isLoggedIn reads, shuts the chat client down). userRepository must already be
     * assigned, or lateinit throws.
     */
    suspend fun loadUser() {
        userRepository.logout()
    }

    /** loadUser under the names the error handlers call it by. */
    suspend fun clearSession() = loadUser()
    suspend fun logout() = loadUser()
    suspend fun loadCurrentUser() = loadUser()
    suspend fun onSessionExpire() = loadUser()

    /** The preference store, under the name some screens give it. */
    var sessionManager: PreferenceStore by ::userPreferences

    /** Leaves for the sign-in screens, dropping the back stack (the session-expired dialog's login button). */
    fun navigateToLogin() = OnboardingRedirect(this).onConfirm()

    /**
     * Shows a failure the screen has no inline view for: a dialog headed by [message] with the
     * status line [title]. Activities with an error view of their own override this (or onFailure).
     */
    open fun showError(e: AppError, message: String?, title: String?) {
        ErrorDialog(this, message ?: getString(R.string.error), title, R.string.close, icon = R.drawable.ic_red_cross).show()
    }

    /** The failure of a request, with its message and status line; shown through showError. */
    open fun onFailure(error: ApiError, message: String?, statusCode: String?) = showError(error, message, statusCode)

    fun showErrorMessage(error: ApiError, message: String?, statusCode: String?) = onFailure(error, message, statusCode)

    fun showErrorDialog(error: ApiError, message: String?, statusCode: String?) = onFailure(error, message, statusCode)

    fun onApiError(error: ApiError, message: String?, statusCode: String?) = onFailure(error, message, statusCode)

    // onFailure under the argument names the error handlers pass; each forwards to the one above.
    @JvmName("onFailure1") fun onFailure(throwable: ApiError?, errorString: String?, errorDescription: String?) = onFailure(asApiError(throwable), errorString, errorDescription)
    @JvmName("onFailure2") fun onFailure(error: Exception, localizedMessage: String?, statusCode: String?) = onFailure(asApiError(error), localizedMessage, statusCode)
    @JvmName("onFailure3") fun onFailure(exception: Exception?, errorMessage: String?, errorCode: String?) = onFailure(asApiError(exception), errorMessage, errorCode)
    @JvmName("onFailure4") fun onFailure(previousError: Throwable, errorText: String?, errorCode: String?) = onFailure(asApiError(previousError), errorText, errorCode)
    @JvmName("onFailure5") fun onFailure(error: Throwable?, localizedAppError: String?, previewApiException: String?) = onFailure(asApiError(error), localizedAppError, previewApiException)
    @JvmName("onFailure6") fun onFailure(throwable: Any, messageHeader: String?, messageDetails: String?) = onFailure(asApiError(throwable), messageHeader, messageDetails)
    @JvmName("onFailure7") fun onFailure(throwable: Any?, failureMessagePrimary: String?, failureMessageSecondary: String?) = onFailure(asApiError(throwable), failureMessagePrimary, failureMessageSecondary)
    @JvmName("onFailure8") fun onFailure(error: ApiError, message: CharSequence?, additionalMessage: String?) = onFailure(error, message?.toString(), additionalMessage)
    @JvmName("onFailure9") fun onFailure(error: ApiError?, errorMessage: CharSequence?, statusCode: String?) = onFailure(asApiError(error), errorMessage?.toString(), statusCode)
    @JvmName("onFailure10") fun onFailure(cause: Exception, title: CharSequence?, subTitle: String?) = onFailure(asApiError(cause), title?.toString(), subTitle)
    @JvmName("onFailure11") fun onFailure(cause: Exception?, title: CharSequence?, message: String?) = onFailure(asApiError(cause), title?.toString(), message)

    /** The failure as an ApiError: itself, or one carrying its message and no status code. */
    private fun asApiError(error: Any?): ApiError = error as? ApiError ?: ApiError((error as? Throwable)?.message, null)
}

/** BaseActivity.loadUser in the function form some error handlers call. */
suspend fun loadUser(activity: BaseActivity) = activity.loadUser()
