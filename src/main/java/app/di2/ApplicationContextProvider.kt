/*
 * Dagger factory that, on each get(), asks the application provider for the application and
 * returns its application-level Context.
 */
package app.di2

import android.content.Context
import com.pelnora.melvovan.MelvovanApplication
import dagger.internal.Factory
import javax.inject.Provider

class ApplicationContextProvider(applicationProvider: Provider<MelvovanApplication>) : Factory<Context> {
    val applicationProvider: Provider<MelvovanApplication> = applicationProvider

    override fun get(): Context {
        return applicationProvider.get().applicationContext
    }
}
