package showlocation

import app.api.LocationDataSource
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new ShowLocationViewModel on each get. */
class ShowLocationRepository(private val locationProvider: Provider<LocationDataSource>) : Factory<ShowLocationViewModel> {
    override fun get() = ShowLocationViewModel(locationProvider.get())
}
