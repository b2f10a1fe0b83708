package app.mode

import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.banking.AddressViewModel
import dagger.internal.Factory
import home.HomeViewModel
import javax.inject.Provider

/** Builds the view model its id names, anew on each get (0: the ModeViewModel binding, which is the main screen's HomeViewModel; 1: AddressViewModel). */
class ModeViewModelProvider(
    private val repositoryProvider: Provider<ApiService>,
    private val id: Int
) : Factory<ViewModel> {
    override fun get(): ViewModel = when (id) {
        0 -> HomeViewModel(repositoryProvider.get())
        1 -> AddressViewModel(repositoryProvider.get())
        else -> throw AssertionError(id)
    }
}
