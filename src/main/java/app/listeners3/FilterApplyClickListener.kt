/*
 * Handles the apply action of two screens, chosen by page. Page 0 reads the ACH filters activity's
 * module type, status and date bounds, nulls each one whose input field is empty, and returns them
 * as a result before finishing. Any other page clears focus in the form, hides the keyboard and
 * opens the attestation form's date picker.
 */
package app.listeners3

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelnora.melvovan.data.model.ACHFilterContractModel
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import app.databinding.ACHFiltersBinding
import app.databinding.FormScreenBinding
import app.dalvarex.forms.DateTextHandler
import androidx.viewbinding.ViewBinding

class FilterApplyClickListener(
    private val page: Int,
    private val binding: ViewBinding,
    private val fragment: Any
) :View.OnClickListener
{
    companion object {
        private const val APPLY_FILTER = 0
    }

    override fun onClick(view: View?) {
        when (page) {
            APPLY_FILTER -> {
                (fragment as ACHFiltersActivity).run {
                    val filtersBinding = this@FilterApplyClickListener.binding as ACHFiltersBinding
                    // The emptiness of each field, not the stored value, decides the nulls, so a
                    // status or date still held on the activity after its field was cleared is not
                    // sent.
                    val filter = ACHFilterContractModel(
                        moduleType = moduleType,
                        status = if (filtersBinding.statusInput.text.isNullOrEmpty()) null else status,
                        startDate = if (filtersBinding.startDateInput.text.isNullOrEmpty()) null else startDate,
                        endDate = if (filtersBinding.endDateInput.text.isNullOrEmpty()) null else endDate,
                    )
                    // The result is set before finish so the launching screen receives it under
                    // the filter_model key.
                    setResult(Activity.RESULT_OK, Intent().putExtra("filter_model", filter))
                    finish()
                }
            }

            else -> {
                (fragment as AttestationFormFragment).run {
                    val formBinding = this@FilterApplyClickListener.binding as FormScreenBinding
                    // Inside run, binding means the fragment's own nullable binding; the
                    // listener's binding is reached through the labelled this above.
                    this.binding?.scrollView?.focusedChild?.clearFocus()
                    hideKeyboard()
                    showDatePicker(DateTextHandler(formBinding))
                }
            }
        }
    }
}
