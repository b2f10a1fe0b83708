/*
 * Bottom sheet that asks the user to confirm applying for a shift, showing the facility, place,
 * role, date, times and pay of the shift held by ShiftDetailsViewModel. The view model is shared
 * with the host ShiftDetailsActivity and comes from a factory injected in onAttach, so injection
 * must run before viewModel is first read. Each emission of shiftDetails rebinds the text. The
 * confirm button only calls applyShift and does not dismiss the sheet.
 */
package app.shiftdetails.handlers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentApplyShiftBinding
import app.dialogs.ProgressDialog
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ShiftDetails
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import java.text.DecimalFormat
import javax.inject.Inject

class ApplyShiftFragment : BaseBottomSheetFragment<ViewBinding>() {
    val viewModel: ShiftDetailsViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * It is created in onStart and dismissed in onStop. Because it is lateinit, reading it before
     * the first onStart throws.
     */
    lateinit var progressDialog: ProgressDialog


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as ShiftDetailsActivity).component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentApplyShiftBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentApplyShiftBinding?)?.apply {
            cancelBtn.setOnClickListener { dismiss() }
            confirmBtn.setOnClickListener { viewModel.applyShift() }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.shiftDetails.observe(viewLifecycleOwner) {
            renderShiftDetails(it)
        }
    }


    private fun renderShiftDetails(shiftDetails: ShiftDetails) {
        (binding as FragmentApplyShiftBinding?)?.apply {
            // Pay details are only shown for the English language setting
            payGrp.visibility =
                if (viewModel.preferences.language == "EN") View.VISIBLE
                else View.GONE

            facilityName.text = shiftDetails.facilityName
            shiftTitleAndLocation.text = getString(
                R.string.shift_card_dot_placeholder,
                shiftDetails.title,
                getString(
                    R.string.address_placeholder,
                    shiftDetails.facilityAddress?.addressString,
                    shiftDetails.distance
                )
            )
            specializationRoleAndDate.text = shiftDetails
                .getSpecializationRoleAndDate(viewModel.preferences.language)
            // The rate is parsed as a number and shown with at most two decimals, e.g. "25.50"
            // shows as 25.5. A missing rate shows as an empty string.
            hourlyRate.text = getString(
                R.string.shift_rate_placeholder,
                shiftDetails.rate?.let { DecimalFormat("0.##").format(it.toDouble()) } ?: ""
            )
            // The total is hours times rate, with a missing rate counted as 0.0, e.g. 7.5 hours at
            // "20" gives 150. A rate that is not numeric throws NumberFormatException.
            totalPay.text = getString(
                R.string.price_placeholder,
                DecimalFormat("0.##").format(shiftDetails.hours * (shiftDetails.rate ?: "0.0").toDouble())
            )
            timings.text = getString(
                R.string.timings_placeholder,
                shiftDetails.clockIn,
                shiftDetails.clockOut,
                DecimalFormat("0.##")
                    .format(shiftDetails.hours)
            )


        }
    }

}
