package storage

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the preference store over the application context; AppComponentImpl caches the one it makes. */
class PreferenceStoreProvider(private val contextProvider: Provider<Context>) : Factory<PreferenceStore> {
    override fun get(): PreferenceStore = PreferenceStore(contextProvider.get())
}
