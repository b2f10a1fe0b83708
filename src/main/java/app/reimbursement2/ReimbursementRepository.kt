package app.reimbursement2

import androidx.lifecycle.ViewModel
import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/**
 * Builds the view model its id names, anew on each get (0: this package's ReimbursementViewModel,
 * 1: the reimbursement form's reimbursement.ReimbursementViewModel).
 */
class ReimbursementRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>,
    private val id: Int
) : Factory<ViewModel> {
    override fun get(): ViewModel = when (id) {
        0 -> ReimbursementViewModel(repositoryProvider.get(), preferencesProvider.get())
        1 -> reimbursement.ReimbursementViewModel(repositoryProvider.get(), preferencesProvider.get())
        else -> throw AssertionError(id)
    }
}
