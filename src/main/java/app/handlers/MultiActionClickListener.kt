/*
 * Handles two clicks picked by type. Type 0 resets the reimbursement filter sheet so that no
 * status is chosen. Any other type checks the phone field on the Kyc1Fragment form and, when the
 * check passes, submits the personal details through the fragment's view model.
 */
package app.handlers

import android.view.View
import app.databinding.FilterBottomSheetBinding
import app.databinding.Kyc1FragmentBinding
import app.network.error.isLengthTen
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.FilterBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class MultiActionClickListener(
    private val type: Int,
    private val viewBinding: Any,
    private val context: Any
) : View.OnClickListener {

    /**
     * For type 0 the roles are swapped against the parameter names: viewBinding must be the
     * FilterBottomSheetFragment and context the FilterBottomSheetBinding. A mismatch throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // Filter Dialog
                val viewModel = viewBinding as FilterBottomSheetFragment
                val binding = context as FilterBottomSheetBinding
                // The apply handler turns this empty string into a null status, so the filter is
                // cleared once the user applies.
                viewModel.statusFilter = ""
                binding.rejected.checkImg.visibility = View.GONE
                binding.pending.checkImg.visibility = View.GONE
                binding.approved.checkImg.visibility = View.GONE
                binding.withdrawn.checkImg.visibility = View.GONE
            }
            else -> { // saveButton KYC Fragment
                val binding = viewBinding as Kyc1FragmentBinding
                val fragment = context as Kyc1Fragment
                with(binding.phoneInput) {
                    // An empty phone is let through. Only a non-empty number that fails
                    // isLengthTen sets the field error and stops the submission.
                    if (!phone.text.isNullOrEmpty() && !phone.text.toString().isLengthTen()) {
                        phoneLayout.error = fragment.getString(com.melvovan.nurseapp.R.string.phone_number_field_validations)
                    } else {
                        // customFieldsResponse must already be loaded here, because the !! throws
                        // when it is null.
                        fragment.getViewModel().submitPersonalInfo(
                            binding.firstNameInput.text.toString(),
                            binding.lastNameInput.text.toString(),
                            with(binding.idNumberInput) { text.toString() },
                            with(binding.phoneInput.phone) { text.toString() },
                            fragment.getViewModel().customFieldsResponse!!
                        )
                    }
                }
            }
        }
    }
}
