package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.melvovan.nurseapp.R
import app.api.ApiService
import app.databinding.ToolbarBinding
import app.dialogs.ErrorDialog
import app.di.AppComponent2
import app.network.error.ApiError
import com.pelnora.melvovan.MelvovanApplication
import storage.PreferenceStore

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Both lateinit fields must be set before onCreate, which reads userPreferences: the feature
     * component's inject(activity) fills them from the app component (AppComponent2.injectBaseActivity).
     */
    lateinit var userPreferences: PreferenceStore

    lateinit var userRepository: ApiService

    val appComponent: AppComponent2
        @JvmName("appComponentValue") get() = (application as MelvovanApplication).serviceLazy.value

    /** The root component, as some screens ask for it. */
    fun dependencyGraph(): AppComponent2 = appComponent

    fun getAppComponent(): AppComponent2 = appComponent

    fun appComponent(): AppComponent2 = appComponent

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
     * Run when the session has expired: logs the user out (clears the token and user id, shuts the
     * chat client down). userRepository must already be assigned, or lateinit throws.
     */
    suspend fun loadUser() {
        userRepository.logout()
    }

    /** Screens without an error view of their own show the failure in a dialog. */
    open fun onFailure(error: ApiError, title: String?, message: String?) {
        ErrorDialog(
            this, R.string.error, positiveButton = R.string.close, icon = R.drawable.ic_red_cross,
            titleText = title, messageText = message
        ).show()
    }
}

/** BaseActivity.loadUser in the function form some error handlers call. */
suspend fun loadUser(activity: BaseActivity) = activity.loadUser()
