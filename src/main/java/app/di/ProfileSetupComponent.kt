package app.di

import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import com.pelnora.melvovan.ui.profile_setup.address.LocationActivity
import di.ViewModelFactory

/** Profile-setup graph: fills the hosts that share the profile-setup view models. */
interface ProfileSetupComponent {
    fun inject(activity: ProfileSetupActivity)
    fun inject(activity: LocationActivity)
    fun inject(activity: CredentialsActivity)
    fun createFactory(): ViewModelFactory
    /** The same factory, under the name the credential forms ask for. */
    fun viewModelFactory(): ViewModelFactory
}
