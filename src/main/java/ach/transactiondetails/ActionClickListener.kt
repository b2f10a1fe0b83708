/*
 * Routes a click to one of four actions, chosen by the _count given at construction, and casts
 * _value to the type that branch expects. Branch 0 pops the navigation back stack, branch 1
 * returns a picked image to the caller, and branch 2 opens a date picker. Every other value,
 * negative ones included, opens the terms page in a web view. A _value of the wrong type for its
 * _count throws ClassCastException on click.
 */
package ach.transactiondetails

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.auth.phone.EmailLoginFragment
import app.home.actions.DatePickerCallbackAdapter
import app.home.actions.TimeSelectionLambda
import app.network.error.createDatePicker
import app.network.error.formatDate
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details.ACHTransactionDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.utils.Constants

class ActionClickListener(val _value: Any, val _count: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (_count) {
            0 -> {
                (_value as ACHTransactionDetailsFragment).apply{
                    findNavController().navigateUp()
                }
            }
            1 -> {
            (_value as ScanCheckActivity).apply{
                    // When currentUri() yields null nothing happens and the activity stays open;
                    // otherwise the URI and moduleType go back to the caller with RESULT_OK.
                    imageUriProvider.currentUri()?.let { uri ->
                    val intent = Intent()
                        .putExtra("module_type", moduleType)
                        .setData(uri)
                    setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    finish()
                }
            }
            }
            2 -> {
                val fragment = _value as HomeFragment
                // Preselects the fragment's current date, passed as text in the d MMM yyyy
                // pattern.
                createDatePicker(
                    fragment.currentSelectedDate.formatDate("d MMM yyyy", false),
                    false
                ).apply {
                    // A confirmed choice reaches the fragment through TimeSelectionLambda, wrapped
                    // by DatePickerCallbackAdapter.
                    addOnPositiveButtonClickListener(DatePickerCallbackAdapter(TimeSelectionLambda(fragment)))
                }.show(fragment.childFragmentManager, null)
            }
            else -> {
                (_value as EmailLoginFragment).apply{
                    startActivity(
                        Intent(
                            context,
                            WebViewActivity::class.java
                        ).putExtra("url", Constants.Urls.termsUrl)
                    )
                }
            }
        }
    }
}
