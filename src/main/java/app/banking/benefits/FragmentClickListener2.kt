/*
 * A single click listener whose behaviour is chosen by its type code. Type 0 opens benefit
 * transaction details from an opted-benefit screen; any other value reports camera as the picked
 * image source from a bottom sheet and closes it.
 */
package app.banking.benefits

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.profile.ImageSource
import app.profile.ImageSourceBottomSheet
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment

class FragmentClickListener2(
    private val target: Fragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The type must match the target, because each branch casts target and throws
        // ClassCastException when, say, type 0 is paired with a bottom sheet.
        when (type) {
            0 -> {
            (target as OptedBenefitDetailsFragment).apply {
                findNavController().navigateIfPresent(
                    OptedBenefitDetailsFragmentDirections.navigationBenefitTransactionDetails(
                        optedBenefitDetails = viewModel.optedBenefitDetails.value,
                        historyBenefitDetails = viewModel.historyBenefitDetails.value
                    )
                )
            }
        }
            else -> {
            (target as ImageSourceBottomSheet).apply {
                // The callback is optional; with none set, the sheet still dismisses.
                onSourceSelected?.invoke(ImageSource.CAMERA)
                dismiss()
            }
        }
        }
    }
}
