/*
 * Builds a callback that, on each call, stores the fragment's pagingSourceProvider result into its
 * view model's optedPagingQuery.
 */
package app.benefits.eligible

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleFragment

fun EligiblePagingSubmitter(fragment: EligibleFragment): () -> Unit = {

    val viewModel = fragment.viewModel
    val pager = fragment.pagingSourceProvider
    EligibleFragment.DEFAULT_INDEX
    viewModel.optedPagingQuery.value = pager.get()

}
