package app.address.ui

import app.api.LocationDataSource
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new AddressLookupViewModel for the address lookup (map and locate-address screens) on each get. */
class AddressRepository(
    private val locationDataSourceProvider: Provider<LocationDataSource>
) : Factory<AddressLookupViewModel> {
    override fun get() = AddressLookupViewModel(locationDataSourceProvider.get())
}
