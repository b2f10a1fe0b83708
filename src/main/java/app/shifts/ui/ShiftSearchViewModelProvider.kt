/*
 * Supplies ShiftSearchViewModel instances through the Dagger Factory interface by reading the
 * repository, location source, preferences and application from their providers.
 */
package app.shifts.ui

import app.api.ApiService
import app.api.LocationDataSource
import com.pelnora.melvovan.MelvovanApplication
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new ShiftSearchViewModel for the shift search on each get. */
class ShiftSearchViewModelProvider(
    private val repositoryProvider: Provider<ApiService>,
    private val locationDataSourceProvider: Provider<LocationDataSource>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val applicationProvider: Provider<MelvovanApplication>
) : Factory<ShiftSearchViewModel> {
    /**
     * Nothing is cached, so two get calls give two separate view models, each built from whatever
     * the providers return at that call.
     */
    override fun get() = ShiftSearchViewModel(repositoryProvider.get(), locationDataSourceProvider.get(), preferencesProvider.get(), applicationProvider.get())
}
