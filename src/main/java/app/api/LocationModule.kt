package app.api

import android.content.Context
import app.di2.SecretsProvider
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the places/geocoder source with the app context and the build's secrets. */
class LocationModule(
    private val contextProvider: Provider<Context>,
) : Factory<LocationDataSource> {
    override fun get(): LocationDataSource =
        PlacesLocationDataSource(contextProvider.get(), SecretsProvider.InstanceHolder.INSTANCE.get())
}
