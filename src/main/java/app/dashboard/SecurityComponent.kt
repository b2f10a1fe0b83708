package app.dashboard

import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentImpl
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import di.ViewModelFactory
import javax.inject.Provider
import security.SecurityViewModel

/**
 * The security (PIN and fingerprint) screens' component. SecurityActivity and its fragments share
 * one SecurityViewModel, built from the root component's ApiService and preference store.
 */
class SecurityComponent(private val container: AppComponentImpl) {

    class Factory(private val container: AppComponentImpl) {
        fun create() = SecurityComponent(container)
    }

    private val securityViewModelProvider = Provider {
        SecurityViewModel(container.apiServiceProvider.get(), container.preferenceStoreProvider.get())
    }

    fun createFactory() = ViewModelFactory(mapOf(SecurityViewModel::class.java to securityViewModelProvider))

    fun inject(activity: SecurityActivity) {
        container.injectBaseActivity(activity)
        activity.factory = createFactory()
    }

    /**
     * The fragment reads the activity's SecurityViewModel through activityViewModels() with the
     * default factory, which cannot build it; so the shared instance is created here with this
     * component's factory, before the fragment first reads it.
     */
    fun inject(fragment: ChangePinFragment) {
        ViewModelProvider(fragment.requireActivity(), createFactory())[SecurityViewModel::class.java]
    }
}
