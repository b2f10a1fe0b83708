/*
 * Dispatches a click by kind to one of five targets. Kind 1 starts a W2 PDF download on the
 * financial-year report screen, and kind 2 runs back handling on the debit card request activity.
 * Kind 3 opens the sort dialog from the completed shifts screen, kind 4 pops back from the email
 * register screen, and any other kind confirms and dismisses a question dialog. Kind 0 has no
 * branch of its own and falls to the dialog case.
 */
package app.ui.navigation

import android.os.Build
import android.view.View
import app.network.error.handleBackNavigation
import app.network.error.startDownload
import app.reports.DownloadFailureSnackbar
import app.reports.DownloadSuccessSnackbar
import app.reports.FinancialYearReportFragment
import app.reports.StartW2DownloadAction
import app.shifts.ui.CompletedShiftsFragment
import app.signup.EmailRegisterFragment
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardActivity
import helpers.MessageHelper
import app.dialogs.QuestionDialog

class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val self = this.target as FinancialYearReportFragment
                // The pending action is recorded before either path is taken, including the
                // permission request.
                self.pendingAction = "download_pdf"
                // Below Android 12 (API 31), storage permission is requested first and the
                // download goes through StartW2DownloadAction; on 12 and later the download starts
                // directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { 
                    self.requestStoragePermission(StartW2DownloadAction(self))
                } else {
                    val activeYear = self.viewModel.financialYear
                    // With no financial year loaded, nothing starts and the loader stays hidden.
                    activeYear?.let { 
                        self.setLoading(showLoader = true)
                        // The success and failure callbacks are snackbar objects bound to the same
                        // fragment.
                        startDownload(self.requireContext(), it.downloadUrl, it.w2FormName, onProgress = null, onSuccess = DownloadSuccessSnackbar(self), onFailure = DownloadFailureSnackbar(self), accountId = self.viewModel.prefs.accountId()!!)
                    }
                }
            }
            2 -> {
                val self = this.target as RequestDebitCardActivity
                handleBackNavigation(self, MessageHelper.forActivity(self))
            }
            3 -> {
                val self = this.target as CompletedShiftsFragment
                NavigationHelper.navigateToAction(R.id.openSortDialog, self.findNavController())
            }
            4 -> {
                val self = this.target as EmailRegisterFragment
                self.findNavController().popBackStack()
            }
            else -> {
                val self = this.target as QuestionDialog
                // The listener is told before the dismiss; with no listener set, the dialog still
                // closes.
                self.listener?.onConfirm()
                self.dismiss()
            }
        }
    }
}
