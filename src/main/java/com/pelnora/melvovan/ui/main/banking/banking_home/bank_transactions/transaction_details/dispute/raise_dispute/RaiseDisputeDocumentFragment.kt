/*
 * Shows the chosen dispute reason, collects answers to its fields and attached files, and raises
 * the dispute. Answers are kept in reasonAnswers and files in fileAdapter's list.
 * updateSubmitState derives the submit button's state from both, and submitDispute sends the same
 * two with the transaction id taken from the details screen's back-stack entry. Files come from a
 * picker limited to png, jpg and pdf, or from the camera, which writes to a cache file whose path
 * survives state saving. onAttach must set factory before disputeViewModel is first read.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute

import app.ui.base.BaseFragment
import app.filepicker.FilePickerContract
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.network.error.createTempImageFile
import java.io.File
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.TransactionsActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.dispute.CameraPermissionCallback
import app.dispute.FragmentClickListener
import app.dispute.DisputeViewModel
import app.dispute.FileSelectedCallback
import app.dispute.RaiseDisputeDocumentFragmentArgs
import app.databinding.FragmentRaiseDisputeDocumentBinding
import app.di.BankTransactionsComponentImpl
import androidx.navigation.fragment.findNavController

class RaiseDisputeDocumentFragment :
    BaseFragment<FragmentRaiseDisputeDocumentBinding>() {

    /**
     * Holds navigation arguments, not a view model; disputeReason supplies the category,
     * description, id and meta field list used below.
     */
    val viewModel by navArgs<RaiseDisputeDocumentFragmentArgs>()
    /**
     * Built in onAttach from the host's component, so the host must be TransactionsActivity; the
     * lazy disputeViewModel delegate reads it on first access.
     */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var fileAdapter: DisputeFileAdapter
    /**
     * Despite its type name, this is the adapter for the reason's meta fields; updateSubmitState
     * checks answers against its currentList.
     */
    lateinit var reasonMetaDataAdapter: DismissCallbackLambda
    private val disputeViewModel by viewModels<DisputeViewModel> { factory }
    /**
     * Registered with the permission-request contract, so launching it asks for a permission whose
     * result goes to CameraPermissionCallback.
     */
    lateinit var pickFile: ActivityResultLauncher<String>
    lateinit var pickFiles: ActivityResultLauncher<Array<String>>
    lateinit var takePicture: ActivityResultLauncher<android.net.Uri>
    /**
     * Target of the pending photo, saved in onSaveInstanceState so a result arriving after
     * recreation still finds the file.
     */
    private var cameraFile: File? = null
    /**
     * Maps each field key to its answer; a null value counts as unanswered and keeps submit
     * disabled.
     */
    val reasonAnswers = mutableMapOf<String, String?>()

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRaiseDisputeDocumentBinding {
        return FragmentRaiseDisputeDocumentBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = ((requireActivity() as TransactionsActivity).getBankTransactionsComponent() as BankTransactionsComponentImpl)
            .createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            toolbarTitleText.setText(R.string.raise_dispute)
            backButton.setOnClickListener { activity?.onBackPressed() }
        }

        binding?.disputeReasonTv?.text = viewModel.disputeReason.disputeCategory
        binding?.disputeDescTv?.text = viewModel.disputeReason.disputeDescription

        // Launchers are registered in onViewCreated, before the fragment is started, as the
        // Activity Result API requires.
        pickFile = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this)
        )
        pickFiles = registerForActivityResult(
            FilePickerContract(requireContext(), "type_all"), FileSelectedCallback(this)
        )
        // Restored before takePicture is registered, so a photo taken before recreation is
        // attached from the same path.
        savedInstanceState?.getString("cameraFile")?.let { cameraFile = File(it) }
        // A taken photo is attached like a picked file.
        takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            if (saved) FileSelectedCallback(this).onActivityResult(cameraFile)
        }

        binding?.apply {
            fileAdapter = DisputeFileAdapter(DisputeDocumentChangeListener(this@RaiseDisputeDocumentFragment))
            raiseDocumentRv.adapter = fileAdapter
        }

        binding?.apply {
            reasonMetaDataAdapter =
                DismissCallbackLambda(childFragmentManager, DisputeFieldChangeListener(this@RaiseDisputeDocumentFragment))
            reasonsMetaDataRv.adapter = reasonMetaDataAdapter
            viewModel.disputeReason.disputeMeta?.let { metaList ->
                reasonMetaDataAdapter.submitList(metaList)
                // Boolean fields start as "false", so an untouched toggle already counts as
                // answered, while other field types must be filled in first.
                metaList.forEach {
                    if (it.type == "boolean") {
                        reasonAnswers[it.key] = "false"
                    }
                }
            }
        }

        binding?.apply {
            uploadLayout.setOnClickListener {
                openFilePicker()
            }

            submitBtn.setOnClickListener(FragmentClickListener(this@RaiseDisputeDocumentFragment, 0))

            cancelBtn.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // With no files attached yet, this leaves the button disabled at first.
        updateSubmitState()

        // Once raised, back to the details of the disputed transaction; a failure shows the error dialog.
        disputeViewModel.submitted.observe(viewLifecycleOwner) {
            // Pops down to the details screen and keeps it, since inclusive is false.
            findNavController().popBackStack(R.id.bankTransactionDetailsFragment, false)
        }
        disputeViewModel.errorEvents.observe(viewLifecycleOwner) { showError(it, it.message, null) }
    }

    /** Sends the reason, its answers and the attached files for the transaction these steps were opened from. */
    fun submitDispute() {
        // Checks the same state updateSubmitState set, so nothing is sent while files or answers
        // are missing.
        if (binding?.submitBtn?.isEnabled != true) return
        // Requires the details screen to still be on the back stack with a transactionId argument;
        // otherwise this throws.
        val transactionId = findNavController().getBackStackEntry(R.id.bankTransactionDetailsFragment)
            .arguments!!.getString("transactionId")!!
        disputeViewModel.submit(transactionId, viewModel.disputeReason.id, reasonAnswers, fileAdapter.currentList)
    }

    /** Takes a photo into a new cache file; called once the camera permission is granted. */
    fun launchCamera() {
        val file = requireContext().createTempImageFile(fileExtension = "jpg")
        cameraFile = file
        // The photo is written through a content Uri from FileProvider, so the authority must
        // match the provider the app declares.
        takePicture.launch(FileProvider.getUriForFile(requireContext(), "com.melvovan.nurseapp.provider", file))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString("cameraFile", it.path) }
    }

    fun openFilePicker() {
        pickFiles.launch(
            arrayOf(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")!!,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")!!,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")!!
            )
        )
    }

    // Submit is enabled only once files are attached and every reason field has a non-null answer.
    fun updateSubmitState() {
        binding?.submitBtn?.isEnabled = fileAdapter.currentList.isNotEmpty() &&
                (0 until reasonMetaDataAdapter.currentList.size).all {
                    reasonAnswers.containsKey(reasonMetaDataAdapter.currentList[it].key)
                } &&
                reasonAnswers.containsValue(null).not()
    }

}
