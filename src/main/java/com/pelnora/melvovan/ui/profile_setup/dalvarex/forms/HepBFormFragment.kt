/*
 * Shows a form with two radio choices, a signature upload section, a save button and an error
 * panel, and ties them to a shared ComplianceViewModel. The hosting activity supplies the
 * view-model factory in onAttach, which must happen before onViewCreated first reads viewModel.
 * onViewCreated publishes the navigation-argument credential to the view model, then hands the
 * binding and fragment to helper listener and observer classes. Those helpers call back into
 * updateSubmitState, currentCredential and showError. The progress dialog lives only between
 * onStart and onStop.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import changepassword.ChangePasswordClickListener
import app.dalvarex.forms.ComplianceViewModel
import app.dalvarex.forms.HepBCredentialLambda
import app.dalvarex.forms.HepBErrorHandler
import app.dalvarex.forms.HepBFormFragmentArgs
import app.dalvarex.forms.HepBSignatureCheckListener
import app.dalvarex.forms.HepBStateObserver
import app.dalvarex.forms.HepBSubmitCheckListener
import app.dalvarex.forms.HepBSubmitClickListener
import app.dalvarex.forms.HepBSuccessHandler
import app.dalvarex.forms.HepBUploadStateLambda
import app.dalvarex.forms.SignatureActivityContract
import app.dalvarex.forms.SignatureResultHandler
import app.databinding.DocumentSectionBinding
import app.databinding.HepBFormBinding
import app.databinding.RadioItemBinding
import app.dialogs.ProgressDialog
import app.listeners4.ActionClickListener2
import app.listeners4.RequestClickListener
import app.network.error.AppError
import app.network.error.AttachmentType
import app.network.error.ComplianceType
import app.network.error.ErrorScreen
import app.network.error.resetUploadView
import app.notifications.shiftrequests.ActionClickListener
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity

class HepBFormFragment : BaseFragment<HepBFormBinding>() {
    // Binds the views of fragment_hep_b_form, failing on the first required view that is missing
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): HepBFormBinding {
        // The parent is passed only so layout params resolve; with false the inflated view is not
        // attached here.
        val view = inflater.inflate(R.layout.fragment_hep_b_form, parent, false)
        // missingId always holds the id being looked up, so when a lookup returns null and
        // return@run leaves the block, the exception below names that view; for example, a layout
        // without saveBtn fails with saveBtn's resource name.
        var missingId = R.id.constraint
        run {
            val constraint = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint) ?: return@run
            missingId = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.errorComposeView) ?: return@run
            missingId = R.id.feedbackGrp
            val feedbackGrp = ViewBindings.findChildViewById<Group>(view, R.id.feedbackGrp) ?: return@run
            missingId = R.id.feedbackLabelTv
            // feedbackLabelTv, subTitleTv and titleTv are only checked for presence; they are not
            // passed to HepBFormBinding.
            ViewBindings.findChildViewById<TextView>(view, R.id.feedbackLabelTv) ?: return@run
            missingId = R.id.feedbackTv
            val feedbackTv = ViewBindings.findChildViewById<TextView>(view, R.id.feedbackTv) ?: return@run
            missingId = R.id.rb1
            val rb1View = ViewBindings.findChildViewById<View>(view, R.id.rb1) ?: return@run
            // rb1 and rb2 are included layouts, wrapped so their title and radioButton can be
            // reached.
            val rb1 = RadioItemBinding.bind(rb1View)
            missingId = R.id.rb2
            val rb2View = ViewBindings.findChildViewById<View>(view, R.id.rb2) ?: return@run
            val rb2 = RadioItemBinding.bind(rb2View)
            missingId = R.id.saveBtn
            val saveBtn = ViewBindings.findChildViewById<Button>(view, R.id.saveBtn) ?: return@run
            missingId = R.id.subTitleTv
            ViewBindings.findChildViewById<TextView>(view, R.id.subTitleTv) ?: return@run
            missingId = R.id.titleTv
            ViewBindings.findChildViewById<TextView>(view, R.id.titleTv) ?: return@run
            missingId = R.id.uploadSignature
            val uploadSignatureView = ViewBindings.findChildViewById<View>(view, R.id.uploadSignature) ?: return@run
            val uploadSignature = DocumentSectionBinding.bind(uploadSignatureView)
            // The layout's root must be a ScrollView, or this cast throws ClassCastException.
            return HepBFormBinding(
                view as ScrollView,
                constraint,
                errorComposeView,
                feedbackGrp,
                feedbackTv,
                rb1,
                rb2,
                saveBtn,
                uploadSignature
            )
        }
        // Reached only after a failed lookup, because a full set of views returns from the
        // function inside run.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Must be assigned before viewModel is first read, since the viewModels delegate creates the
     * view model lazily with this factory.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: ComplianceViewModel by viewModels { factory }
    lateinit var loader: ProgressDialog
    /**
     * Stays null until onViewCreated registers it.
     */
    var launcher: androidx.activity.result.ActivityResultLauncher<Unit>? = null
    private val args: HepBFormFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no else branch, any other host leaves factory unset, and the first read of
        // viewModel then throws UninitializedPropertyAccessException.
        when (activity) {
            is ProfileSetupActivity -> {
                factory = (activity as ProfileSetupActivity).profileSetupComponent.createFactory()
            }

            is CredentialsActivity -> {
                factory = (activity as CredentialsActivity).profileSetupComponent.createFactory()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A new dialog is created on every start; onStop dismisses whichever one is current.
        loader = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        loader.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            // Sets the flow on the shared view model before any observer is registered below.
            viewModel.currentFlow = ComplianceType.HEP_CERTIFICATION
            rb1.title.setText(R.string.hep_b_check_1)
            rb2.title.setText(R.string.hep_b_check_2)
            resetUploadView(uploadSignature, R.string.upload_signature)
            args.credential.apply {
                setup()
                // Set before the observer at credentialLiveData is attached; LiveData delivers its
                // latest value when that observer becomes active, so credentialLambda still
                // receives this credential.
                viewModel.credentialLiveData.value = this
            }
        }

        binding?.apply {
            // Registered in onViewCreated, before the fragment is started, as the Activity Result
            // API requires; each new view registers again and replaces launcher.
            launcher = registerForActivityResult(
                SignatureActivityContract(),
                SignatureResultHandler(this@HepBFormFragment)
            )
        }

        binding?.apply {
            rb1.title.setOnClickListener(ActionClickListener2(this, 2))

            // Tapping rb2's label can only check the button, never uncheck it; checking fires
            // checkListener2 below.
            rb2.title.setOnClickListener { if (!rb2.radioButton.isChecked) rb2.radioButton.isChecked = true }

            val checkListener1 = HepBSubmitCheckListener(this@apply, this@HepBFormFragment)
            rb1.radioButton.setOnCheckedChangeListener(checkListener1)
            val checkListener2 = HepBSignatureCheckListener(this, this@HepBFormFragment)
            rb2.radioButton.setOnCheckedChangeListener(checkListener2)

            uploadSignature.upload.run {
                val uploadClickListener = ActionClickListener(
                    1,
                    this@HepBFormFragment,
                    this@apply
                )
                uploadLayout.setOnClickListener(uploadClickListener)
                val retryListener = RequestClickListener(this@HepBFormFragment, 4)
                retryBtn.setOnClickListener(retryListener)
                val changePasswordListener = ChangePasswordClickListener(
                    1,
                    uploadSignature,
                    this@apply
                )
                // Both delete listeners reset the section only while rb1 is ticked; the signature
                // goes with it then.
                fun dropSignature() {
                    // Called after each delete listener's own onClick, so the section is handled
                    // first, then the consent signature is dropped from completedDocs and the save
                    // button is recomputed.
                    if (rb1.radioButton.isChecked) {
                        viewModel.completedDocs.remove(AttachmentType.HEPB_CONSENT_SIGNATURE)
                        updateSubmitState()
                    }
                }
                deleteUploadedDocBtn.setOnClickListener { changePasswordListener.onClick(it); dropSignature() }
                val actionListener2 = app.notifications.shiftrequests.ActionClickListener2(
                    2,
                    this@apply,
                    uploadSignature
                )
                deleteThumbnailBtn.setOnClickListener { actionListener2.onClick(it); dropSignature() }
            }
            val submitListener = HepBSubmitClickListener(this, this@HepBFormFragment)
            saveBtn.setOnClickListener(submitListener)
        }

        binding?.apply {
            val stateObserver = HepBStateObserver(this@apply, this@HepBFormFragment)
            // All observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed and are re-added with the next view.
            viewModel.uploadStatus.observe(viewLifecycleOwner, Observer { stateObserver.invoke(it) })

            val successHandler = HepBSuccessHandler(this@HepBFormFragment)
            viewModel.mutableProgress.observe(viewLifecycleOwner, Observer { successHandler.invoke(it) })

            val errorHandler = HepBErrorHandler(this@HepBFormFragment)
            viewModel.mutableErrors.observe(viewLifecycleOwner, Observer<AppError> { errorHandler.invoke(it) })

            val credentialLambda = HepBCredentialLambda(this@HepBFormFragment)
            viewModel.credentialLiveData.observe(viewLifecycleOwner, Observer { credentialLambda.invoke(it) })

            val uploadStateLambda = HepBUploadStateLambda(this@apply, this@HepBFormFragment)
            viewModel.docState.observe(viewLifecycleOwner, Observer { uploadStateLambda.invoke(it) })

        }

        // Computes the initial button state once everything is wired, without waiting for an
        // observer to fire.
        updateSubmitState()
    }

    /** Same as updateSubmitState, as the credential/upload lambdas call it. */
    fun updateFormState() = updateSubmitState()

    fun updateSubmitState() {
        binding?.apply {
            // Falls back to the navigation argument while the view model holds no credential.
            val credential = viewModel.credentialLiveData.value ?: args.credential

            // Three conditions must all hold: status is UNAVAILABLE or REJECTED, one radio is
            // checked, and if rb1 is checked the consent signature is signed. For example,
            // REJECTED with rb2 checked enables the button regardless of the signature, REJECTED
            // with rb1 checked and no signature disables it, and any other status always disables
            // it.
            saveBtn.isEnabled = (credential.status == "UNAVAILABLE" || credential.status == "REJECTED") && (rb1.radioButton.isChecked || rb2.radioButton.isChecked)
                    && (!rb1.radioButton.isChecked || viewModel.isRequiredSigned(AttachmentType.HEPB_CONSENT_SIGNATURE))
        }
    }

    /** Same as currentCredential, as the upload-state lambda calls it. */
    fun getCredential() = currentCredential()

    fun currentCredential(): Credential {
        // Same fallback as in updateSubmitState, so both read the same credential.
        return viewModel.credentialLiveData.value ?: args.credential
    }

    companion object {
        @JvmStatic
        fun resetUploadState(section: DocumentSectionBinding) = section.upload.run {
            // Returns the upload section to its empty state: every uploading, uploaded, thumbnail
            // and delete control is hidden and only scanAndUploadGrp shows.
            thumbnailGrp.visibility = View.GONE
            docUploadingGrp.visibility = View.GONE
            docUploadedGrp.visibility = View.GONE
            deleteUploadedDocBtn.visibility = View.GONE
            retryBtn.visibility = View.GONE
            scanAndUploadGrp.visibility = View.VISIBLE
            deleteThumbnailBtn.visibility = View.GONE
            deleteUploadedDocBtn.visibility = View.GONE
        }
    }

    /** The error handler's name for [showError]; a missing message shows as empty. */
    fun showErrorBanner(e: AppError, message: String?, title: String) = showError(e, message.orEmpty(), title)

    fun showError(e: AppError, message: String, title: String) {
        binding?.apply {
            // Swaps the form for the error panel by hiding constraint; each call replaces the
            // compose content with a new ErrorScreen.
            errorComposeView.visibility = View.VISIBLE
            constraint.visibility = View.GONE
            errorComposeView.setContent { ErrorScreen(title = title, message = message, actionButton = HepBErrorAction(e)) }
        }
    }
}
