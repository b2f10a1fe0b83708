/*
 * Dialog that collects an opt-out reason and a supporting document, then hands the reason to its
 * OptOutReasonListener. The binding is created in onCreateView and the file picker is registered
 * in onViewCreated, so binding, documentPicker, pickFiles and updateSubmitButton can only be used
 * after those steps. Each control gets its own listener object that holds this fragment. The
 * chosen file lives in the shared EnrolmentViewModel's attachmentFile, which updateSubmitButton
 * reads when it recomputes the opt-out button's state.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import app.banking.benefits.DispatchingClickListener
import app.banking.benefits.DocumentSelectionListener
import app.banking.benefits.EnrolmentViewModel
import app.banking.benefits.ErrorResetWatcher
import app.banking.benefits.SearchClickListener
import app.banking.home.BankingNotificationsClickHandler
import app.databinding.OptedOutDialodLayoutBinding
import app.filepicker.FilePickerContract
import app.listeners.MultiActionClickListener
import com.melvovan.nurseapp.R

class OptOutDialogFragment(val viewModel: EnrolmentViewModel, val listener: OptOutReasonListener) : DialogFragment() {

    lateinit var binding: OptedOutDialodLayoutBinding
    lateinit var documentPicker: ActivityResultLauncher<Array<String>>

    /**
     * Implementers need only onReasonSubmitted; BenefitOptOutListener in this package is one,
     * passing the reason on to the view model.
     */
    interface OptOutReasonListener {
        fun onReasonSubmitted(reason: String)

        /** The submit button's name for handing the entered reason over. */
        fun onSearch(reason: String) = onReasonSubmitted(reason)
    }

    /** The document picker, under the name the upload link's listener launches it by. */
    val pickFiles: ActivityResultLauncher<Array<String>> get() = documentPicker

    /** Closes the dialog once the reason is handed over (or cancelled). */
    fun updateState(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
        if (allowStateLoss && !fromOnDismiss) dismissAllowingStateLoss() else dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the DialogFragment adds the returned root itself.
        binding = OptedOutDialodLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the fragment starts, since registering after STARTED throws; until
        // this runs, reading pickFiles throws because documentPicker is still uninitialised.
        documentPicker = registerForActivityResult(FilePickerContract(requireContext(),
            "type_all"), DocumentSelectionListener(this))

        binding.uploadTv.setOnClickListener(MultiActionClickListener(this, 1))

        binding.docsUploadTv.setOnClickListener(DispatchingClickListener(0, this, binding))

        binding.reasonEt.addTextChangedListener(ErrorResetWatcher(binding, this))

        binding.cancelBtn.setOnClickListener(BankingNotificationsClickHandler(this, 1))

        binding.optOutBtn.setOnClickListener(SearchClickListener(binding, this))
    }

    // Opting out needs both a reason and an attached file.
    fun updateSubmitButton() {
        // isNullOrBlank treats whitespace-only text as empty, so a reason of "   " keeps the
        // button disabled even with a file attached.
        binding.optOutBtn.isEnabled = !binding.reasonEt.text.isNullOrBlank() && viewModel.attachmentFile != null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
