package app.address.ui

import app.api.LocationDataSource
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new AddressLookupViewModel for the address lookup (profile-setup map) on each get. */
class AddressLookupProvider(
    private val locationDataSourceProvider: Provider<LocationDataSource>
) : Factory<AddressLookupViewModel> {
    override fun get() = AddressLookupViewModel(locationDataSourceProvider.get())
}
