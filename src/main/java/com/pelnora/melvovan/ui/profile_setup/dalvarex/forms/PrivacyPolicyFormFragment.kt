/*
 * Shows a privacy policy acknowledgement form for a credential, made of three local HTML sections,
 * a signature upload section, name and date fields and a save button. The host activity supplies
 * the view model factory in onAttach, and createBinding builds the binding by hand from the
 * inflated layout. onViewCreated then loads the content, seeds the view model's credential from
 * the navigation arguments and wires the listeners and observers. The signature comes back through
 * an activity result contract and is uploaded through the view model, whose live data drives the
 * upload section. Every listener and observer ends in updateSaveButtonState, which recomputes
 * whether saving is allowed from the credential status, the signature and the two fields.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import app.network.error.AppError
import app.network.error.AttachmentType
import app.network.error.ComplianceType
import app.network.error.ErrorScreen
import app.network.error.loadLocalHtml
import app.network.error.resetUploadView
import app.dalvarex.forms.ComplianceViewModel
import app.dalvarex.forms.PrivacyPolicyFormFragmentArgs
import app.dalvarex.forms.PrivacyPolicySubmitClickListener
import app.dalvarex.forms.SignatureActivityContract
import app.databinding.DocumentSectionBinding
import app.databinding.PrivacyPolicyFormBinding
import app.di.ProfileSetupComponentImpl
import app.dialogs.ProgressDialog
import java.util.Calendar
import java.util.Locale

/**
 * The binding type PrivacyPolicyFormBinding is built by the createBinding override below, and
 * withBinding reads it through the nullable binding property.
 */
class PrivacyPolicyFormFragment :
    BaseFragment<PrivacyPolicyFormBinding>() {

    /**
     * The extension below is shared by both delete buttons and the docState observer. Each of them
     * uses it to return the signature section to its scan state.
     */
    companion object Callback {
        // Shows only the scan-and-upload option of an upload section
        fun DocumentSectionBinding.setScanUploadState() {
            upload.thumbnailGrp.visibility = View.GONE
            upload.docUploadingGrp.visibility = View.GONE
            upload.docUploadedGrp.visibility = View.GONE
            upload.deleteUploadedDocBtn.visibility = View.GONE
            upload.retryBtn.visibility = View.GONE
            upload.scanAndUploadGrp.visibility = View.VISIBLE
            upload.deleteThumbnailBtn.visibility = View.GONE
            upload.deleteUploadedDocBtn.visibility = View.GONE
        }
    }

    /**
     * Assigned in onViewCreated. Because it is lateinit, launching it before then throws. Its
     * result feeds viewModel.uploadFile.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Unit>
    /** The signature launcher, for the shared attachment click listener. */
    val signatureLauncher: ActivityResultLauncher<Unit> get() = resultLauncher
    /**
     * Assigned in onAttach only when the host is ProfileSetupActivity or CredentialsActivity.
     * viewModel reads it on first access, so that access must come after onAttach.
     */
    private lateinit var factory: ViewModelProvider.Factory
    /**
     * Created again on every onStart, and dismissed both in onStop and whenever mutableProgress
     * emits.
     */
    private lateinit var loader: ProgressDialog
    private val args: PrivacyPolicyFormFragmentArgs by navArgs()

    /**
     * Created lazily and scoped to this fragment, using the factory set in onAttach.
     */
    val viewModel: ComplianceViewModel by viewModels {
        factory
    }

    /**
     * Runs the block with the binding as receiver only while binding is non-null, so a call after
     * the view is gone does nothing.
     */
    private inline fun withBinding(block: PrivacyPolicyFormBinding.() -> Unit) {
        binding?.block()
    }

    /**
     * Swaps the form for a Compose error screen by showing errorComposeView and hiding the
     * constraint layout. Nothing in this class reverses the swap.
     */
    fun showErrorState(e: AppError, imageUrl: String, title: String) {
        withBinding {
            errorComposeView.isVisible = true
            constraint.isGone = true

            errorComposeView.setContent {
                ErrorScreen(
                    title,
                    imageUrl,
                    RetryAction(e)
                )
            }
        }
    }

    /**
     * Prefers the view model's current credential and falls back to the navigation argument while
     * the live data holds null.
     */
    fun getCredential(): Credential {
        return viewModel.credentialLiveData.value ?: args.credential
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both hosts expose profileSetupComponent, which is cast here to ProfileSetupComponentImpl
        // to create the factory. Any other host leaves factory unset.
        when (activity) {
            is ProfileSetupActivity -> factory =
                ((activity as ProfileSetupActivity).profileSetupComponent as ProfileSetupComponentImpl).createFactory()
            is CredentialsActivity -> factory =
                ((activity as CredentialsActivity).profileSetupComponent as ProfileSetupComponentImpl).createFactory()
        }
    }

    override fun onStart() {
        super.onStart()

        loader = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()

        loader.dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PrivacyPolicyFormBinding {
        val view = inflater.inflate(R.layout.fragment_privacy_policy_form, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val constraint = findRequired<ConstraintLayout>(R.id.constraint)
        val dateTi = findRequired<TextInputEditText>(R.id.dateTi)
        val dateTil = findRequired<TextInputLayout>(R.id.dateTil)
        val errorComposeView = findRequired<ComposeView>(R.id.errorComposeView)
        val fbiPrivacyShowHideTv = findRequired<TextView>(R.id.fbiPrivacyShowHideTv)
        val feedbackGrp = findRequired<Group>(R.id.feedbackGrp)
        // Looked up only to require that it is present; the binding does not keep it.
        findRequired<TextView>(R.id.feedbackLabelTv)
        val feedbackTv = findRequired<TextView>(R.id.feedbackTv)
        val floridaShowHideTv = findRequired<TextView>(R.id.floridaShowHideTv)
        val nameTi = findRequired<TextInputEditText>(R.id.nameTi)
        val nameTil = findRequired<TextInputLayout>(R.id.nameTil)
        val saveBtn = findRequired<Button>(R.id.saveBtn)
        val uploadSignature = DocumentSectionBinding.bind(findRequired<View>(R.id.uploadSignature))
        val webView1 = findRequired<WebView>(R.id.webView1)
        val webView2 = findRequired<WebView>(R.id.webView2)
        val webView3 = findRequired<WebView>(R.id.webView3)
        // Same presence-only check as feedbackLabelTv.
        findRequired<LinearLayout>(R.id.webViewContainer1)
        val webViewContainer2 = findRequired<LinearLayout>(R.id.webViewContainer2)
        val webViewContainer3 = findRequired<LinearLayout>(R.id.webViewContainer3)

        // The root must be a ScrollView, or this cast throws. The arguments follow the binding
        // constructor's parameter order.
        return PrivacyPolicyFormBinding(
            view as ScrollView, constraint, dateTi,
            dateTil, errorComposeView, fbiPrivacyShowHideTv, feedbackGrp, feedbackTv,
            floridaShowHideTv, nameTi, nameTil, saveBtn, uploadSignature,
            webView1, webView2, webView3, webViewContainer2, webViewContainer3
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            // Sets the view model's current flow to the privacy policy acknowledgement before any
            // upload or submit can use it.
            viewModel.currentFlow = ComplianceType.PRIVACY_POLICY_ACKNOWLEDGEMENT
            webView1.loadLocalHtml(R.string.privacy_policy_script_part_1)
            webView2.loadLocalHtml(R.string.privacy_policy_script_part_2)
            webView3.loadLocalHtml(R.string.privacy_policy_script_part_3)
            // Puts the signature section into its starting state, labelled with upload_signature.
            uploadSignature.resetUploadView(R.string.upload_signature)

            val credential = args.credential
            // setup runs on the argument before it is posted, so observers of credentialLiveData
            // receive the already set-up object.
            credential.setup()
            viewModel.credentialLiveData.value = credential
        }

        withBinding {
            // Registered in onViewCreated, before the fragment reaches STARTED, which the Activity
            // Result API requires. A null result uploads nothing.
            resultLauncher = registerForActivityResult(SignatureActivityContract()) { result ->
                result?.let {
                    viewModel.uploadFile(it, AttachmentType.PRIVACY_POLICY_SIGNATURE)
                }
            }
        }

        withBinding {
            val attachmentType = AttachmentType.PRIVACY_POLICY_SIGNATURE
            val upload = uploadSignature.upload
            // Opens the signature screen; the callback registered above uploads whatever it
            // returns.
            upload.docScanBtn.setOnClickListener {
                resultLauncher.launch(Unit)
            }
            upload.retryBtn.setOnClickListener {
                viewModel.retryUpload(attachmentType)
            }
            // Both delete buttons undo the signature locally. The section returns to scan state
            // and the type leaves completedDocs, then the save button is rechecked.
            upload.deleteUploadedDocBtn.setOnClickListener {
                uploadSignature.setScanUploadState()
                viewModel.completedDocs.remove(attachmentType)
                updateSaveButtonState()
            }
            upload.deleteThumbnailBtn.setOnClickListener {
                uploadSignature.setScanUploadState()
                viewModel.completedDocs.remove(attachmentType)
                updateSaveButtonState()
            }

            // Typing clears any shown error and rechecks whether saving is allowed. Losing focus
            // does the same in the listener below.
            nameTi.addTextChangedListener {
                nameTil.error = null
                updateSaveButtonState()
            }

            nameTi.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) nameTil.error = null
                updateSaveButtonState()
            }

            dateTi.addTextChangedListener {
                dateTil.error = null
                updateSaveButtonState()
            }

            dateTi.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) dateTil.error = null
                updateSaveButtonState()
            }

            // The picker opens on the current date taken from the default Calendar.
            dateTi.setOnClickListener {
                val calendar = Calendar.getInstance()
                // DatePickerDialog reports months from 0, hence month + 1. For example, month 0
                // and day 5 become 01/05 followed by the four-digit year. Locale.US keeps the
                // digits ASCII.
                DatePickerDialog(
                    requireContext(),
                    { _, year, month, dayOfMonth ->
                        dateTi.setText(
                            String.format(Locale.US, "%02d/%02d/%04d", month + 1, dayOfMonth, year)
                        )
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            saveBtn.setOnClickListener {
                // Read at click time, so the most recently posted credential is the one submitted.
                val credential = viewModel.credentialLiveData.value

                viewModel.upload(credential, "", null)
            }

            // Decides by container 2 alone and toggles containers 2 and 3 together, so after a
            // collapse both are hidden.
            floridaShowHideTv.setOnClickListener {
                if (webViewContainer2.isVisible) {
                    webViewContainer2.visibility = View.GONE
                    webViewContainer3.visibility = View.GONE
                    floridaShowHideTv.text =
                        getString(R.string.view_more_of_the_agreement)
                } else {
                    webViewContainer2.visibility = View.VISIBLE
                    webViewContainer3.visibility = View.VISIBLE
                    floridaShowHideTv.text =
                        getString(R.string.view_less_of_the_agreement)
                }
            }

            // Toggles only container 3, so it can show the last section while container 2 stays
            // hidden.
            fbiPrivacyShowHideTv.setOnClickListener {
                if (webViewContainer3.isVisible) {
                    webViewContainer3.visibility = View.GONE
                    fbiPrivacyShowHideTv.text =
                        getString(R.string.view_more_of_the_agreement)
                } else {
                    webViewContainer3.visibility = View.VISIBLE
                    fbiPrivacyShowHideTv.text =
                        getString(R.string.view_less_of_the_agreement)
                }
            }
        }

        withBinding {
            // Each observer in this block re-evaluates the save button on every emission, whatever
            // the value.
            viewModel.uploadStatus.observe(viewLifecycleOwner) {
                updateSaveButtonState()
            }

            viewModel.credentialLiveData.observe(viewLifecycleOwner) {
                updateSaveButtonState()
            }

            // Any progress emission dismisses the loader, whatever value it carries.
            viewModel.mutableProgress.observe(viewLifecycleOwner) {
                loader.dismiss()
            }

            viewModel.mutableErrors.observe(viewLifecycleOwner) {
                updateSaveButtonState()
            }

            // A missing signature entry in docState resets the section to scan state. This also
            // covers removals made inside the view model.
            viewModel.docState.observe(viewLifecycleOwner) { state ->
                if (state[AttachmentType.PRIVACY_POLICY_SIGNATURE] == null) {
                    uploadSignature.setScanUploadState()
                }
                updateSaveButtonState()
            }
        }

        // Sets the button state once right away, without waiting for an observer to emit.
        updateSaveButtonState()
    }

    /**
     * Called from every listener and observer. It does nothing once the binding is gone.
     */
    fun updateSaveButtonState() {
        withBinding {
            // Enabled only when the status is exactly UNAVAILABLE or REJECTED,
            // isRequiredSigned(null) is true and both fields hold text. For example, status
            // REJECTED with a signature and a filled name but an empty date gives false.
            val isEnabled = ((getCredential().status == "UNAVAILABLE" ||
                    getCredential().status == "REJECTED") &&
                    viewModel.isRequiredSigned(null)
                    && nameTi.text.isNullOrEmpty().not() && dateTi.text.isNullOrEmpty().not())
            saveBtn.isEnabled = isEnabled
        }
    }

    /** Save: the form's submit listener sends the name, date and signature of [credential]'s privacy policy. */
    @Suppress("UNUSED_PARAMETER")
    private fun ComplianceViewModel.upload(credential: Credential?, name: String, date: String?) =
        PrivacyPolicySubmitClickListener(this@PrivacyPolicyFormFragment).onClick(null)
}
