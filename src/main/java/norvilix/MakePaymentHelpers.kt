package norvilix

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MakePaymentBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.SessionExpiredError
import app.network.error.navigateIfPresent
import app.reimbursement2.ReimbursementViewModel
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Recipient
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.MakePaymentBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.RecipientsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The make-payment sheet's list, search, progress and error handling (ReimbursementViewModel).

/** Picking a recipient opens the enter-amount sheet for a new payment; delete removes the recipient. */
class RecipientSelectListener(private val fragment: MakePaymentBottomSheetFragment) : RecipientsAdapter.RecipientListener {
    override fun onRecipientClick(recipient: Recipient) {
        fragment.findNavController().navigateIfPresent(EnterAmountAction(recipient, isCancelAble = true, isContinueToMakePayment = false))
    }

    override fun onDeleteClick(recipient: Recipient) {
        fragment.viewModel.run { viewModelScope.launch(Dispatchers.IO) { deleteRecipient(recipient.id) } }
    }
}

/** Loads the next page of recipients once the last row is reached and no load is running. */
class RecipientScrollListener(private val fragment: MakePaymentBottomSheetFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        if (manager.findLastVisibleItemPosition() == fragment.adapter.recipients.size - 1
            && fragment.viewModel.uiState.value == ReimbursementViewModel.ViewState.Loaded
            && fragment.viewModel.hasMorePages
        ) fragment.viewModel.loadMoreRecipients(false)
    }
}

/** Searching reloads the recipients from the first page for the submitted or typed text. */
class RecipientSearchListener(
    private val binding: MakePaymentBinding,
    private val fragment: MakePaymentBottomSheetFragment,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        binding.searchView.clearFocus()
        search(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only a changed term reloads, so restoring the same text does not fetch again.
        if (newText.orEmpty() != fragment.viewModel.searchTerm.orEmpty()) search(newText)
        return true
    }

    private fun search(text: String?) {
        fragment.viewModel.searchTerm = text?.trim()?.takeIf { it.isNotEmpty() }
        fragment.viewModel.loadMoreRecipients(true)
    }
}

/** Shows the sheet's progress dialog while a recipient is being removed. */
class ProgressDialogObserver(private val fragment: MakePaymentBottomSheetFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) fragment.progressDialog.show() else fragment.progressDialog.dismiss()
    }
}

/** The server's message after a change, in the success dialog; closing it reloads the list. */
class SuccessDialogLauncher(
    private val binding: MakePaymentBinding,
    private val fragment: MakePaymentBottomSheetFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        ErrorDialog(
            fragment.requireContext(), R.string.success_exclamation, message, R.string.close,
            icon = R.drawable.ic_success,
            listener = object : ErrorDialog.DialogListener {
                override fun onConfirm() {
                    binding.recipientsRv.visibility = View.GONE
                    fragment.viewModel.loadRecipients()
                }

                override fun onCancel() = Unit
            }
        ).show()
    }
}

/** Puts a loaded page of recipients in the list (appending when the flag says so), or the empty state. */
class RecipientListObserver(
    private val binding: MakePaymentBinding,
    private val fragment: MakePaymentBottomSheetFragment,
) : (Pair<Boolean, List<Recipient>>) -> Unit {
    override fun invoke(page: Pair<Boolean, List<Recipient>>) {
        fragment.adapter.updateRecipients(page.second, page.first)
        val empty = fragment.adapter.recipients.isEmpty()
        binding.noHistoryGrp.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recipientsRv.visibility = if (empty) View.GONE else View.VISIBLE
    }
}

/** Failures: an expired session asks to log in again; others show the error dialog with retry. */
class ErrorDialogHandler(private val fragment: MakePaymentBottomSheetFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        val activity = fragment.activity as? BaseActivity ?: return
        if (error is SessionExpiredError) {
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.onSessionExpire() }
            ErrorDialog(
                context = activity, title = R.string.session_expire, msg = R.string.session_expire_msg,
                confirm = R.string.login, iconRes = R.drawable.ic_red_cross,
                listener = OnboardingRedirect(activity), cancelable = false
            ).show()
            return
        }
        val message = if (error is NetworkError) activity.getString(R.string.internet_error) else error.localizedMessage
        ErrorDialog(
            fragment.requireContext(), R.string.error, message, if (error.retry != null) R.string.retry else R.string.close,
            icon = R.drawable.ic_red_cross,
            listener = object : ErrorDialog.DialogListener {
                override fun onConfirm() {
                    error.retry?.invoke()
                }

                override fun onCancel() = Unit
            }
        ).show()
    }
}

/** The list's shimmer runs while recipients load. */
class LoadingStateHandler(private val fragment: MakePaymentBottomSheetFragment) : (ReimbursementViewModel.ViewState) -> Unit {
    override fun invoke(state: ReimbursementViewModel.ViewState) {
        fragment.binding?.shimmerViewContainer?.run {
            if (state == ReimbursementViewModel.ViewState.Loaded) {
                stopShimmer()
                visibility = View.GONE
            } else {
                fragment.binding?.noHistoryGrp?.visibility = View.GONE
                visibility = View.VISIBLE
                startShimmer()
            }
        }
    }
}
