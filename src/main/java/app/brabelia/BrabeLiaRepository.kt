package app.brabelia

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new BrabeLiaViewModel (master PIN) on each get. */
class BrabeLiaRepository(private val repositoryProvider: Provider<ApiService>) : Factory<BrabeLiaViewModel> {
    override fun get() = BrabeLiaViewModel(repositoryProvider.get())
}
