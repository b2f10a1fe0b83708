package app.banking.debitcard2

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new StyleViewModel for the debit card style on each get. */
class StyleViewModelProvider(
    private val repositoryProvider: Provider<ApiService>
) : Factory<StyleViewModel> {
    override fun get() = StyleViewModel(repositoryProvider.get())
}
