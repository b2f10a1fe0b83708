/*
 * This screen lists financial years from the shared ProfileViewModel and fetches and opens the
 * selected year's PDF form. onAttach builds the view-model factory. onViewCreated then registers
 * the permission launcher, creates the FileDownloader with a DownloadCallback, wires the buttons
 * and observers, and starts loading years on the IO dispatcher. A view request goes through
 * downloadReport, which puts the buttons into loading and hands a temp file to the downloader; the
 * callback later resets the buttons and calls openPdf. The companion setLoading is the one place
 * here that switches the two button flippers.
 */
package app.reports

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.FragmentFinancialYearReportBinding as DocumentBinding
import app.di.ProfileComponent
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.network.error.createTempImageFile
import app.network.error.isInvalidPdf
import app.network.error.showStorageAccessDialog
import app.profile.loadFinancialYears
import app.profile.ProfileViewModel
import app.ui.base.BaseFragment
import app.ui.navigation.ActionClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.FinancialYear
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.PdfViewerActivity
import com.pelnora.melvovan.ui.main.account.personal_details.PersonalDetailsActivity
import com.pelnora.melvovan.utils.showSnackBar
import download.FileDownloader
import kotlinx.coroutines.launch
import java.io.File

class FinancialYearReportFragment : BaseFragment<DocumentBinding>() {

    /**
     * Built in onAttach from the host activity's component. It must be set before viewModel is
     * first read, because activityViewModels resolves the factory lazily on that first access.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * selected financialYear.
     */
    val viewModel: ProfileViewModel by activityViewModels { factory }
    /**
     * Set to "view_pdf" by the view click before the PDF flow starts.
     */
    var pendingAction: String? = null

    /** Same value as pendingAction, under the name the permission callback reads. */
    var operationType: String?
        get() = pendingAction
        set(value) { pendingAction = value }
    /**
     * Assigned in onViewCreated and read by downloadReport, so a download requested before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var downloadFileUrlConnectionImpl: FileDownloader
    lateinit var readStoragePermissionLauncher: ActivityResultLauncher<String>


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DocumentBinding {
        return DocumentBinding.inflate(inflater, container, false)
    }

    // Shows UI to enable storage access within the app

    fun requestStoragePermission(onGranted: () -> Unit) {
        // Only an existing grant runs onGranted immediately; the other two outcomes show UI and
        // return without calling it.
        when {
            androidx.core.content.ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> onGranted()

            // If the system advises a rationale for either CAMERA or storage, only the access
            // dialog is shown.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) -> showStorageAccessDialog(requireContext())

            else -> {
                // The grant result goes to StoragePermissionResultCallback, not to onGranted, so
                // any follow-up after a fresh grant happens there.
                readStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Replaces the report card and the empty-state layout with a compose error screen. A null
     * details becomes empty text, while message is passed through as it is.
     */
    fun showError(e: AppError, message: String?, details: String?) {
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            noRecordFoundLayout.visibility = View.GONE
            w2FormCard.visibility = View.GONE
            errorComposeView.setContent {
                ErrorScreen(
                    details.orEmpty(),
                    message,
                    ErrorRetryAction(e)
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be hosted by PersonalDetailsActivity, and that activity's component
        // must be a ProfileComponent; otherwise these casts throw ClassCastException during
        // attach.
        val component = (requireActivity() as PersonalDetailsActivity)
            .personalDetailsComponent as ProfileComponent
        factory = component.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            readStoragePermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission(), StoragePermissionResultCallback(this, this@FinancialYearReportFragment))

            val handler = Handler(Looper.getMainLooper())
            // The main-looper handler and DownloadCallback go to FileDownloader; the callback
            // turns its events into setLoading and openPdf calls on this fragment.
            downloadFileUrlConnectionImpl = FileDownloader(requireContext(), handler, DownloadCallback(this@FinancialYearReportFragment))

            // setup button listener
            viewPdfBtn.setOnClickListener(
                ReportsClickListener(
                    this@FinancialYearReportFragment,
                    0
                )
            )

            downloadPdfBtn.setOnClickListener(
                ActionClickListener(
                    this@FinancialYearReportFragment,
                    1
                )
            )



            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are not stacked again when it is recreated.
            viewModel.state.observe(viewLifecycleOwner, W2LoadStateHandler(this@FinancialYearReportFragment))

            viewModel.financialYears.observe(viewLifecycleOwner, W2ListHandler(this, this@FinancialYearReportFragment))

            viewModel.navigationEvent.observe(viewLifecycleOwner, ErrorHandlerLambda(this@FinancialYearReportFragment))
        }
        // launch coroutine to load financial years

        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // Runs in the view model's scope, so the load is not cancelled when only the view is
            // destroyed.
            viewModel.loadFinancialYears()
        }
    }

    /**
     * Acts only when the view still exists, a year is selected and the file name contains that
     * year's w2FormName; any other file is ignored without feedback.
     */
    fun openPdf(file: File) {

        if (binding != null) {
            viewModel.financialYear?.let { selectedYear ->
                if (file.name.contains(selectedYear.w2FormName)) {
                    val isPdfInvalid: Boolean =
                        isInvalidPdf(requireContext(), Uri.fromFile(file).toString())
                    // A valid PDF goes to PdfViewerActivity by file URI and name. An invalid one
                    // is reported and deleted, so the next view click finds no cached copy of it
                    // and downloads again.
                    if (!isPdfInvalid) {
                        startActivity(
                            Intent(
                                requireContext(),
                                PdfViewerActivity::class.java
                            ).putExtra("file_uri", Uri.fromFile(file).toString())
                                .putExtra("file_name", file.name)
                        )
                    } else {
                        showSnackBar(this, R.string.broken_pdf_file)
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Instance form used by the download callbacks and actions; resets both buttons by default.
     */
    fun setLoading(isDownloading: Boolean = false, showLoader: Boolean = isDownloading) =
        setLoading(this, isLoadingDownload = isDownloading || showLoader)

    companion object {
        // Download W-II and update UI according to download state

        fun downloadReport(fragment: FinancialYearReportFragment, year: FinancialYear) {

            // The download button is locked first and stays locked until DownloadCallback reports
            // completion or failure.
            setLoading(fragment, isLoadingDownload = true)
            val downloader = fragment.downloadFileUrlConnectionImpl
            val downloadUrl = year.downloadUrl

            // The file is named after the year's w2FormName, which is the text that openPdf and
            // the cache lookup match by substring.
            val file = createTempImageFile(
                fragment.requireContext(),
                name = year.w2FormName,
                extension = "pdf"
            )

            // A stored auth token is required; with none, the !! throws NullPointerException.
            val authToken: String = fragment.viewModel.preferences.authToken!!

            downloader.download(file, downloadUrl, authToken)
        }


        // Set UI in different loading states

        fun setLoading(
            fragment: FinancialYearReportFragment,
            isLoadingDownload: Boolean = false,
            isLoadingView: Boolean = false
        ) {
            // Does nothing once the view is gone. isLoadingDownload drives viewPdfFlipper and
            // downloadPdfBtn, and isLoadingView drives downloadBtnFlipper and viewPdfBtn. For
            // example, setLoading(f, isLoadingDownload = true) shows child 1 of viewPdfFlipper and
            // disables downloadPdfBtn; because isLoadingView defaults to false, it also re-enables
            // viewPdfBtn.
            fragment.binding?.apply {
                downloadPdfBtn.let {
                    if (isLoadingDownload) {
                        viewPdfFlipper.displayedChild = 1
                        it.isEnabled = false
                    } else {
                        viewPdfFlipper.displayedChild = 0
                        it.isEnabled = true
                    }
                }

                viewPdfBtn.let {
                    if (isLoadingView) {
                        downloadBtnFlipper.displayedChild = 1
                        it.isEnabled = false
                    } else {
                        downloadBtnFlipper.displayedChild = 0
                        it.isEnabled = true
                    }
                }
            }
        }
    }
}
