package app.history

import app.api.ApiService
import app.dependents3.DependentViewModel
import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the view model its id names, anew on each get (2: DependentViewModel). */
class HistoryDataRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val id: Int
) : Factory<ViewModel> {
    override fun get(): ViewModel = when (id) {
        2 -> DependentViewModel(repositoryProvider.get())
        else -> throw AssertionError(id)
    }
}
