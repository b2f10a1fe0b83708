/*
 * Factory for the off-schedule view model, wiring an ApiService and the application from injected
 * providers.
 */
package app.beltera

import app.api.ApiService
import com.pelnora.melvovan.MelvovanApplication
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new off-schedule (BelteRa) ShiftViewModel on each get. */
class BelteRaRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val applicationProvider: Provider<MelvovanApplication>
) : Factory<ShiftViewModel> {
    /**
     * Each call builds a new view model; nothing is cached here.
     */
    override fun get() = ShiftViewModel(repositoryProvider.get(), applicationProvider.get())
}
