/*
 * Handles clicks for two screens, using mode to choose which fragment type it expects. Mode 0
 * casts the fragment to DebitCardDetailsDialogFragment, copies the card's valid-thru text to the
 * clipboard and shows a confirmation snackbar. Every other mode casts it to
 * MultipleProfileFragment and navigates to the profile filter. The casts are unchecked, so the
 * mode must match the fragment passed in, or the click throws ClassCastException.
 */
package app.banking.debitcard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardDetailsDialogFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import com.pelnora.melvovan.utils.showSnackBar
import androidx.navigation.fragment.findNavController

class DetailsClickListener(
    val fragment: Fragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 copies the card expiry; any other mode opens the profile filter.
        when (mode) {
            0 -> (fragment as DebitCardDetailsDialogFragment).apply {
                // The clipboard is looked up through the fragment's context, which requireContext
                // throws on if the fragment is not attached.
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "Expiry" is only the clip's label; the copied text is getValidThruString() of
                // the card in the fragment's args.
                val clip =
                    ClipData.newPlainText(
                        "Expiry",
                        args.debitCardDetails.getValidThruString()
                    )
                clipboard.setPrimaryClip(clip)
                // The message fills the copied_to_clipboard string with the expiry string as its
                // argument.
                showSnackBar(
                    getString(
                        R.string.copied_to_clipboard,
                        getString(R.string.expiry)
                    )
                )
            }
            else -> (fragment as MultipleProfileFragment).apply {
                // Navigates with this fragment's own NavController to the filter action.
                NavigationHelper.navigateToAction(
                    R.id.actionToMultipleProfileFilterFragment,
                    this.findNavController()
                )
            }
        }
    }
}
