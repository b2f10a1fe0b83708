/*
 * Shows pay and time statistics for one shift, using a ShiftDetailsViewModel that is scoped to the
 * hosting activity. onAttach injects the factory first, so the view model can be created when
 * onViewCreated first reads it. onViewCreated wires pull-to-refresh and observes three LiveData
 * streams. Errors go either to an inline Compose error screen or to checkError, which can end the
 * session, defer to the activity or open a dialog. Shift details fill the pay and stats cards, and
 * the UI state swaps those cards with a shimmer placeholder while loading.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melvovan.nurseapp.R
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import app.network.error.formatDuration
import app.databinding.FragmentShiftStatsBinding
import com.pelnora.melvovan.ui.main.shifts.details.ShiftActionState as ShiftDetailsViewState
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShiftStatsFragment : BaseFragment<FragmentShiftStatsBinding>() {

    /**
     * Set by the activity component in onAttach; if the view model is read before injection, this
     * lateinit throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so any other fragment of that activity that uses activityViewModels
     * gets the same instance and sees the same LiveData.
     */
    val viewModel by activityViewModels<ShiftDetailsViewModel> { factory }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentShiftStatsBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentShiftStatsBinding.inflate(inflater, container, false)
    }

    /**
     * Hides both cards and shows the Compose error screen in their place. statusText becomes the
     * screen's title and errorText its subtitle, and retry is delegated to the error object.
     * Nothing happens once the view binding is gone.
     */
    fun showError(e: ApiError, errorText: String?, statusText: String?) {
        binding?.let { binding ->
            binding.errorComposeView.isVisible = true
            binding.payCard.isVisible = false
            binding.statsCard.isVisible = false
            binding.errorComposeView.setContent {
                ErrorScreen(error = statusText, subTitle = errorText, onRetryClicked = {
                    e.retry()
                })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as ShiftDetailsActivity).component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Read only once, when the view is created: the pay-rate line is hidden while the
            // clock status is "IN".
            it.shiftRateTv.isVisible =
                    viewModel.preferences.getClockStatus() != "IN"
            it.refreshLayout.setOnRefreshListener {
                // The pay rate is reloaded only while its line is visible; shift details are
                // always reloaded.
                if (it.shiftRateTv.isVisible)
                    viewModel.getShiftPayRate(requireContext())
                viewModel.getShiftDetails()
                // The refresh spinner is cleared at once, because loading is shown through the
                // shimmer driven by uiStateLive instead.
                it.refreshLayout.isRefreshing = false
            }
        }
        // Unprocessable, network and not-found errors use the inline screen unless
        // isDialogAvailable is set. Those cases and every other error type go to checkError.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            when (error) {
                is UnprocessableEntityError -> {
                    // Here the server's localized message becomes the subtitle, while the network
                    // and not-found branches use fixed strings.
                    if (!error.isDialogAvailable) {
                        showError(
                                error,
                                error.localizedMessage,
                                getString(R.string.status_code, error.code)
                        )
                    } else {
                        checkError(error)
                    }
                }
                is NetworkError -> {
                    if (!error.isDialogAvailable) {
                        showError(
                                error,
                                getString(R.string.internet_error),
                                getString(R.string.status_code, error.code)
                        )
                    } else {
                        checkError(error)
                    }
                }
                is NotFoundError -> {
                    if (!error.isDialogAvailable) {
                        showError(
                                error,
                                getString(R.string.something_went_wrong),
                                getString(R.string.status_code, error.code)
                        )
                    } else {
                        checkError(error)
                    }
                }
                else -> {
                    checkError(error)
                }
            }
        }
        // Each emission rewrites every field, except meal time, which keeps its previous text when
        // no value arrives.
        viewModel.shiftDetails.observe(viewLifecycleOwner) { detail ->
            binding?.let { binding ->
                binding.shiftEarningValueTv.text =
                        getString(
                                R.string.price_placeholder,
                                detail.payStats?.shiftEarnings?.let {
                                    // "0.##" keeps at most two decimals and drops trailing zeros,
                                    // so 12.5 shows as "12.5", 7.0 as "7" and 3.456 as "3.46".
                                    // Null earnings show "0".
                                    DecimalFormat("0.##").format(it)
                                } ?: "0"
                        )
                binding.totalPayValueTv.text =
                        getString(
                                R.string.price_placeholder,
                                detail.payStats?.totalPay?.let {
                                    DecimalFormat("0.##").format(it)
                                } ?: "0"
                        )
                binding.nightShiftValueTv.text = detail.specialization ?: "N/A"
                binding.facilityValueTv.text = detail.facilityName
                binding.shiftTimeValueTv.text = detail.startDateAndTimeWithTimeZone
                binding.shiftDateValueTv.text = detail.endDateAndTimeWithTimeZone
                binding.clockedInValueTv.text = detail.clockedIn
                binding.clockedOutValueTv.text = detail.clockedOut
                detail.mealStats?.timeConsumed?.let {
                    binding.mealTimeValueTv.text =
                            formatDuration(TimeUnit.SECONDS.toMillis(it), false)
                }
                binding.totalHoursValueTv.text = detail.getHoursWorkedString()
                binding.shiftRateTv.text = detail.payStats?.shiftRateString
                binding.nightShiftTv.text = detail?.title
                // The label is chosen from isTaxCalculated: true gives the incl-tax string, false
                // the excl-tax string, and a missing pay-stats block or flag gives the plain
                // net-pay string.
                binding.totalPayTv.text =
                        detail.payStats?.isTaxCalculated?.let {
                            if (it) {
                                getString(R.string.net_pay_incl_tax)
                            } else {
                                getString(R.string.net_pay_excl_tax)
                            }
                        } ?: getString(R.string.net_pay)
                binding.shiftDifferentialValueTv.text = detail.getShiftDifferentialString()
                // Both overtime rows appear only when overtimeHours is non-null and greater than
                // zero after toFloat. Otherwise they are hidden, so rows from an earlier emission
                // do not linger.
                if (detail.overtimeHours != null && detail.overtimeHours.toFloat() > 0) {
                    binding.overtimeHoursLayout.isVisible = true
                    binding.overtimeStatusLayout.isVisible = true
                    binding.overtimeHoursValueTv.text = detail.overTimeHoursString
                    val status = detail.overtimeStatus
                    binding.overtimeStatusValueTv.apply {
                                text = status
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        when (status) {
                                            "ACCEPTED" -> {
                                                R.color.colorGreen
                                            }
                                            "PENDING" -> {
                                                R.color.colorYellow
                                            }
                                            else -> {
                                                R.color.colorError
                                            }
                                        }
                                    )
                                )
                            }
                } else {
                    binding.overtimeHoursLayout.isVisible = false
                    binding.overtimeStatusLayout.isVisible = false
                }
                // The differential group is shown exactly when differentialValue is non-null.
                binding.differentialGrp.isVisible =
                        detail.differentialValue != null
            }
        }
        viewModel.uiStateLive.observe(viewLifecycleOwner, ::updateState)
    }

    // Handles errors the fragment does not show inline: session expiry, activity-level errors or dialogs.
    private fun checkError(e: ApiError) {
        // Requires the host to extend BaseActivity, whose showError, logout and navigateToLogin
        // are used below.
        val baseActivity = activity as BaseActivity
        when (e) {
            is UnauthorizedError -> {
                // Logout runs on the IO dispatcher in the activity's scope, not the fragment's, so
                // the fragment's lifecycle does not cancel it. The dialog below is shown at once
                // without waiting for logout.
                baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                    baseActivity.logout()
                }
                // Not cancelable, so the user can leave it only through the login button, which
                // sends them to the login screen.
                ErrorDialog(
                        baseActivity,
                        title = R.string.session_expire,
                        message = R.string.session_expire_msg,
                        positiveText = R.string.login,
                        icon = R.drawable.ic_red_cross,
                        onPositiveClick = { baseActivity.navigateToLogin() },
                        cancelable = false
                ).show()
            }
            is NotFoundError -> {
                if (!e.isDialogAvailable) {
                    baseActivity.showError(
                            e,
                            baseActivity.getString(R.string.something_went_wrong),
                            baseActivity.getString(R.string.status_code, e.code)
                    )
                } else {
                    // The dialog gets a new error that carries a generic localized message, so the
                    // dialog shows that text rather than the original error's message.
                    showErrorDialog(NotFoundError(baseActivity.getString(R.string.something_went_wrong)))
                }
            }
            is NetworkError -> {
                if (!e.isDialogAvailable) {
                    baseActivity.showError(
                            e,
                            baseActivity.getString(R.string.internet_error),
                            baseActivity.getString(R.string.status_code, e.code)
                    )
                } else {
                    showErrorDialog(NetworkError(baseActivity.getString(R.string.internet_error)))
                }
            }
            is UnprocessableEntityError -> {
                if (!e.isDialogAvailable) {
                    baseActivity.showError(
                            e,
                            e.localizedMessage,
                            baseActivity.getString(R.string.status_code, e.code)
                    )
                } else {
                    // As with the other dialog branches, the server message is replaced by the
                    // generic try-again string.
                    showErrorDialog(UnprocessableEntityError(baseActivity.getString(R.string.try_again_error)))
                }
            }
            else -> {
                showErrorDialog(e)
            }
        }
    }

    private fun showErrorDialog(error: Throwable) {
        // Skipped when the fragment is detached, because the dialog needs a context. The message
        // shown is the throwable's localizedMessage.
        context?.let {
            ErrorDialog(
                    it,
                    title = R.string.error,
                    positiveText = R.string.close,
                    icon = R.drawable.ic_red_cross,
                    onPositiveClick = { },
                    messageText = error.localizedMessage
            ).show()
        }
    }

    /**
     * Only Loading and Idle change the views. Any other state leaves cards, shimmer and error
     * screen as they are.
     */
    private fun updateState(state: ShiftDetailsViewState) {
        binding?.let { binding ->
                val isLoading = state is ShiftDetailsViewState.Loading
                if (isLoading) {
                if (binding.errorComposeView.isVisible) {
                    // Emptying the composition before hiding it means a later showError starts
                    // from fresh content rather than the old error UI.
                    binding.errorComposeView.setContent { }
                    binding.errorComposeView.isVisible = false
                }
                binding.payCard.isVisible = false
                binding.statsCard.isVisible = false
                // The shimmer is both made visible and started here, and Idle stops it before
                // hiding it, so it does not keep animating while out of view.
                binding.shimmerListViewContainer.isVisible = true
                binding.shimmerListViewContainer.startShimmer()
            } else if (state is ShiftDetailsViewState.Idle) {
                binding.shimmerListViewContainer.stopShimmer()
                binding.shimmerListViewContainer.isVisible = false
                // Idle brings both cards back. This happens whether or not showError hid them
                // earlier, and the inline error screen's visibility is not changed here.
                binding.payCard.isVisible = true
                binding.statsCard.isVisible = true
            }
        }
    }
}
