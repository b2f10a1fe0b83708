/*
 * Shows the paid-time-off balance using the PtoViewModel owned by PaidTimeOffActivity. The apply
 * button navigates to the leave screen. A successful cancellation navigates to the success screen
 * and refetches the balance. The balance and error observers both stop the shimmer and hide the
 * loading group once a result arrives.
 */
package app.leave

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.databinding.LeaveBalanceBinding
import app.pto.PtoViewModel
import com.melvovan.nurseapp.R
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.account.paid_time_off.PaidTimeOffActivity

class LeaveBalanceFragment: BaseFragment<LeaveBalanceBinding>() {

    /**
     * Lazy, so the activity is read on first use; the cast throws if the fragment is hosted by any
     * other activity.
     */
    private val viewModel: PtoViewModel by lazy {
        (activity as PaidTimeOffActivity).viewModel
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LeaveBalanceBinding {
        return LeaveBalanceBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast if the activity has not set up its component yet
        (activity as PaidTimeOffActivity).paidTimeOffComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            applyTimeOffBtn.setOnClickListener { v ->
                v.findNavController().navigate(R.id.action_leaveBalanceFragment_to_leaveFragment)
            }
        }

        viewModel.cancelStateData.observe(viewLifecycleOwner) {
            cancelState ->
                when(cancelState) {
                    STATE_SUCCESS -> {
                        findNavController().navigate(R.id.action_global_cancellationSucessFragment)
                        // The balance is fetched again after the cancellation so the observers
                        // below receive fresh data.
                        viewModel.fetchPtoBalance()
                    }
                    // Loading and idle only show through the balance observers below.
                    else -> Unit
                }
        }
        viewModel.balanceError.observe(viewLifecycleOwner) {
            // The error itself is reported by the error handler (a dialog or the activity's onFailure).
            ErrorResultHandler(this@LeaveBalanceFragment).invoke(it)
            binding?.shimmerViewContainer?.stopShimmerAnimation()
            // Hiding the group on error as well as on success keeps the loading placeholder from
            // staying on screen.
            binding?.group?.visibility = View.GONE
        }
        viewModel.balance.observe(viewLifecycleOwner) { leaveBalance ->
            // The balance texts and the ring are filled by the balance binder.
            PtoBalanceBinder(this@LeaveBalanceFragment).invoke(leaveBalance)
            with(leaveBalance) {
                // Dividing by 100 turns the percentage into a fraction, so 40 gives 0.4f.
                // Converting to Float first avoids integer division, which would give 0.
                binding?.leaveProgress?.progress = leaveRemainPercentage.toFloat() / 100
                binding?.shimmerViewContainer?.stopShimmerAnimation()
                binding?.group?.visibility = View.GONE
            }
        }
    }
}
