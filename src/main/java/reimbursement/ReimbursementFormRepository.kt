package reimbursement

import app.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferenceStore

/** Builds a new ReimbursementViewModel for the reimbursement form on each get. */
class ReimbursementFormRepository(
    private val repositoryProvider: Provider<ApiService>,
    private val preferencesProvider: Provider<PreferenceStore>
) : Factory<ReimbursementViewModel> {
    override fun get() = ReimbursementViewModel(repositoryProvider.get(), preferencesProvider.get())
}
