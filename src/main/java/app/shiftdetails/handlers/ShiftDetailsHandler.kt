package app.shiftdetails.handlers

import app.api.ApiService
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new ShiftDetailsViewModel on each get, from the providers read at that moment. */
class ShiftDetailsHandler(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val applicationProvider: Provider<MelvovanApplication>
) : Factory<ShiftDetailsViewModel> {
    override fun get() =
        ShiftDetailsViewModel(applicationProvider.get(), preferencesProvider.get(), repositoryProvider.get())
}
