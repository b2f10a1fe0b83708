/*
 * Handles a click by its action code, casting target to the fragment type that code expects. Code
 * 0 opens the selected year's PDF from the cache or downloads it, and code 1 submits an enrolment.
 * Code 2 leaves a transaction result screen, and any other code rewinds a browse calendar. The
 * private extensions at the end adapt those fragments' members to the names used here.
 */
package app.reports

import android.os.Build
import android.util.Log
import android.view.View
import app.banking.instantpay.OpenTransactionHistoryAction
import app.benefits.eligible.submitEnrolment
import app.network.error.navigateIfPresent
import app.shifts.ui.BrowseFragment
import app.ui.base.BaseFragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionResultFragment
import java.util.Calendar
import kotlinx.coroutines.launch

class ReportsClickListener(val target: BaseFragment<*>, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The action code and the target must match; a mismatched pair fails its cast with
        // ClassCastException.
        when (action) {
            0 -> {
                val fragment = target as FinancialYearReportFragment
                fragment.pendingAction = "view_pdf"
                // From API 31 no storage permission is requested and the cache directory is
                // searched directly; below that, the flow goes through requestStoragePermission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    fragment.viewModel.financialYear?.let { y ->
                        val cacheFileList = fragment.requireContext().cacheDir.listFiles()
                        // A null or empty listing means nothing is cached, so the report is
                        // downloaded.
                        if (cacheFileList.isNullOrEmpty()){
                            FinancialYearReportFragment.downloadReport(fragment, y)
                        }else{
                            Log.d("ChatRvAdapter", "CacheFileList: ${cacheFileList.size}")
                            val w2FormList =
                                cacheFileList.filter { it.name.contains(y.w2FormName) }.toList()
                            if (w2FormList.isNotEmpty()) {
                                fragment.openPdf(w2FormList[0])
                            } else {
                                FinancialYearReportFragment.downloadReport(fragment, y)
                            }
                        }
                    }
                } else {
                    fragment.requestStoragePermission(ViewPdfAction(fragment))
                }
            }

            1 -> {
                val f = target as AddDependentFragment
                // Nothing happens without an enrolment id; otherwise the submission runs on the IO
                // dispatcher with the opted plan id.
                f.argsViewModel.enrolmentId?.let { y ->
                    val enrolmentViewModel = f.viewModel
                    val id = f.argsViewModel.optedPlanId
                    enrolmentViewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { enrolmentViewModel.submitEnrolment(y, id) }
                }
            }

            2 -> {
                val f = target as TransactionResultFragment
                // A successful result navigates to transaction history through navigateIfPresent;
                // any other result acts like a back press.
                if (f.viewModel.value.result) {
                    navigateIfPresent(f.findNavController(), OpenTransactionHistoryAction(true))
                } else {
                    f.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                val fragment = target as BrowseFragment
                // Restarts from the first visible date. Up to and including the third initial
                // date, the dates are rebuilt in place, while later dates step back and reload.
                // initialThreeDates must hold at least three entries.
                fragment.getCurrentlyVisibleDates().clear()
                fragment.getCalendar().time = fragment.currentlyVisibleFirstDate
                if ((fragment.getCalendar().time.before(fragment.initialThreeDates[2]) || fragment.getCalendar().time == fragment.initialThreeDates[2])) {
                    fragment.updateDates(fragment.getCalendar())
                } else {
                    // This steps back three days before reloading.
                    fragment.getCalendar().add(Calendar.DATE, -3)
                    fragment.loadDates(isCallForward = true, isClick = false)
                }
            }
        }
    }

}

/** The enrolment option's id, which the dependent is added under. */
private val app.benefits.eligible.AddDependentFragmentArgs.enrolmentId get() = enrolmentDetails?.id

/** The result screen's navigation arguments, read through .value. */
private val TransactionResultFragment.viewModel
    get() = navArgs<app.banking.instantpay.TransactionResultFragmentArgs>()

/** The browse calendar's state under the getter names the click above uses. */
private fun BrowseFragment.getCurrentlyVisibleDates() = currentlyVisibleDates
private fun BrowseFragment.getCalendar() = calendar
/**
 * Maps isCallForward to isPreviousButtonClicked and isClick to providerOnInitLoading.
 */
private fun BrowseFragment.loadDates(isCallForward: Boolean, isClick: Boolean) =
    loadDates(isPreviousButtonClicked = isCallForward, providerOnInitLoading = isClick)
