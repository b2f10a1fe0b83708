/*
 * Extension functions that each install a click listener on a View, taking the owning fragment so
 * the listener can reach its navigation controller, context, view model or activity starter.
 * Nothing runs when a listener is installed; the work happens on tap, and each call replaces any
 * click listener the view already had.
 */
package account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.AccountFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardDetailsDialogFragment
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import com.pelnora.melvovan.utils.Constants
import com.pelnora.melvovan.utils.showSnackBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

fun View.logoutListener(fragment: AccountFragment) {
    this.setOnClickListener {
        // Opens WebViewActivity with the delete-account URL constant under the "url" extra.
        fragment.startActivity(
            Intent(fragment.context, WebViewActivity::class.java)
                .putExtra("url", Constants.Urls.deleteAccountUrl)
        )
    }
}

fun View.addFundsListener(fragment: DebitCardDetailsDialogFragment) {
    setOnClickListener {
        // requireContext throws if the fragment is no longer attached when the tap arrives.
        val clipboard =
            fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the card's pan from the fragment's view model, labelled "Card Number".
        val clip = ClipData.newPlainText("Card Number", fragment.viewModel.data.pan)
        clipboard.setPrimaryClip(clip)
        // The card_number string is formatted into copied_to_clipboard to confirm the copy.
        fragment.showSnackBar(fragment.getString(R.string.copied_to_clipboard, fragment.getString(R.string.card_number)))
    }
}

fun View.dismissOverlappingDialog(fragment: OverLappingShiftRequestFragment) {
    this.setOnClickListener {
        // Removes the top destination from the back stack.
        fragment.findNavController().popBackStack()
    }
}

fun View.dismissMultiLoginDialog(fragment: MultipleProfileFragment) {
    this.setOnClickListener {
        val viewModel = fragment.getViewModel()
        // viewModel.user() runs on the IO dispatcher, off the main thread, and is cancelled if the
        // view model is cleared first.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.user()
        }
    }
}

fun View.dismissDialog(fragment: RaiseDisputeFragment) {
    this.setOnClickListener {
        // navigateUp goes to the parent destination, not merely the previous entry.
        fragment.findNavController().navigateUp()
    }
}
