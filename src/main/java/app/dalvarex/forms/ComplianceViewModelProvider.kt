package app.dalvarex.forms

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new ComplianceViewModel for the compliance forms (full service map) on each get. */
class ComplianceViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<ComplianceViewModel> {
    override fun get() = ComplianceViewModel(repositoryProvider.get())
}
