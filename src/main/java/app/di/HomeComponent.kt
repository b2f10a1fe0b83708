package app.di

import com.pelnora.melvovan.ui.main.account.AccountFragment
import com.pelnora.melvovan.ui.main.banking.forgot_pin.ForgotPinActivity
import di.ViewModelFactory

/** Home graph: the view models of the main screens, built by createServiceMap. */
interface HomeComponent {
    fun inject(activity: ForgotPinActivity)
    fun inject(fragment: AccountFragment)
    fun createServiceMap(): ViewModelFactory
    /** The same factory, as the home shift list asks for it. */
    fun getMyShiftsFactory(): ViewModelFactory
}
