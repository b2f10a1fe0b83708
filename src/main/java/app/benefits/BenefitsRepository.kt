package app.benefits

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new BenefitsViewModel for the benefits on each get. */
class BenefitsRepository(
    private val repositoryProvider: Provider<ApiService>
) : Factory<BenefitsViewModel> {
    override fun get() = BenefitsViewModel(repositoryProvider.get())
}
