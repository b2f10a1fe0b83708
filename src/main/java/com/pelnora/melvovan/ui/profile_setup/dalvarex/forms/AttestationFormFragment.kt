/*
 * Drives a form in which a worker attests compliance. It builds the view binding by hand, fills in
 * labels and embedded HTML, and wires every field, checkbox and upload block so that any change
 * re-runs one validation pass, formState. That pass enables or clears the fields that depend on
 * three driving checkboxes, works out which attachments are required, and enables saving only for
 * a credential whose status is "UNAVAILABLE" or "REJECTED". Files come back from the scanner,
 * picker or camera launchers, are size-checked in uploadFile and handed to the shared
 * CredentialFormViewModel, whose LiveData observers then call formState again. The view model
 * factory must be set in onAttach, and the launchers exist only after onViewCreated.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import com.pelnora.melvovan.utils.showSnackBar
import com.melvovan.nurseapp.R
import java.io.File
import java.util.Date
import app.ui.base.BaseFragment
import app.network.error.ApiError
import app.network.error.AttachmentType
import app.network.error.AttestationType
import app.network.error.ComplianceType
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.ErrorScreen
import app.network.error.addTextWatcher
import app.network.error.createDatePicker
import app.network.error.getFileFromUri
import app.network.error.getFileType
import app.network.error.resetUploadView
import app.network.error.setHtmlText
import app.network.error.setLocalHtml
import app.filepicker.FilePickerContract
import app.databinding.FormScreenBinding
import app.listeners4.ActionClickListener3
import app.databinding.FragmentAttestationFormBinding
import app.databinding.ItemCheckboxBinding
import app.databinding.LayoutDocumentAttachmentBinding
import app.dialogs.ProgressDialog
import app.dalvarex.forms.AttestationFormFragmentArgs
import app.dalvarex.forms.CredentialFormViewModel
import app.dalvarex.forms.ScanDocumentContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The fragment keeps no form values of its own: field text and checkbox states live in the views,
 * upload progress and the credential live in the view model, and each check reads them fresh.
 */
class AttestationFormFragment : BaseFragment<FragmentAttestationFormBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** Whether [type]'s upload is open: the prior screening needs its evidence box, the exemption an AHCA or FDH box. */
        fun isAttachmentRequired(type: AttachmentType, binding: FormScreenBinding) =
            (binding as? FragmentAttestationFormBinding)?.let { it.fragmentIsUploadEnabled(type) } ?: true

        /** Removing a document: the block goes back to the scan-and-upload state. */
        fun resetUploadViews(attachment: LayoutDocumentAttachmentBinding) = with(attachment.upload) {
            // Every progress, thumbnail and delete control is hidden and only the scan-and-upload
            // group is shown, so the block looks as it did before any file was picked.
            thumbnailGrp.visibility = View.GONE
            docUploadingGrp.visibility = View.GONE
            docUploadedGrp.visibility = View.GONE
            deleteUploadedDocBtn.visibility = View.GONE
            retryBtn.visibility = View.GONE
            deleteThumbnailBtn.visibility = View.GONE
            scanAndUploadGrp.visibility = View.VISIBLE
        }

        /** A picked, scanned or signed file: uploaded as the form's current attachment. */
        fun handleSelectedFile(fragment: AttestationFormFragment, file: File) = fragment.uploadFile(file)

        /**
         * Reads the live checkbox state on each call, so the answer follows the user's latest tap.
         * Exemption uploads open when either decision box is ticked; for example, AHCA unticked
         * and FDH ticked gives true.
         */
        private fun FragmentAttestationFormBinding.fragmentIsUploadEnabled(type: AttachmentType) = when (type) {
            AttachmentType.ATTESTATION_PRIOR_SCREENING -> evidenceOfPriorScreeningCb.checkBox.isChecked
            AttachmentType.EXEMPTION_DECISION_DOCUMENT -> selfAttestAHCACb.checkBox.isChecked || selfAttestFDHCb.checkBox.isChecked
            else -> true
        }
    }
    /**
     * Read lazily from the fragment's arguments. Its credential is the fallback used by
     * credential() until the view model holds one, and it is also the starting value pushed into
     * the view model in onViewCreated.
     */
    private val navArgs by navArgs<AttestationFormFragmentArgs>()
    /**
     * Created in onStart and dismissed in onStop; because it is lateinit, reading it before the
     * first onStart throws UninitializedPropertyAccessException.
     */
    lateinit var loader: ProgressDialog
    /**
     * The delegate builds the view model lazily on first access and only calls the factory lambda
     * then. This is why factory can be set later, in onAttach, as long as nothing touches
     * viewModel earlier.
     */
    val viewModel by viewModels<CredentialFormViewModel> { factory }

    /**
     * Set in onAttach from whichever of the two known host activities holds the fragment. With any
     * other host it stays unset, and the first access to viewModel throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * All four launchers are null until onViewCreated registers them. The public getters below
     * force them with !!, so reading a getter any earlier throws NullPointerException.
     */
    private var filePickerLauncher: ActivityResultLauncher<Array<String>>? = null
    private var mediaPickerLauncher: ActivityResultLauncher<Uri>? = null
    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Takes no input and returns a File or null; only a non-null file is uploaded. The upload
     * buttons and the permission callback are what start it.
     */
    private var scanResultLauncher: ActivityResultLauncher<Unit>? = null
    /** Launchers as the image-source handler names them. */
    val clickCamera get() = mediaPickerLauncher!!
    val pickFiles get() = filePickerLauncher!!
    val signatureLauncher get() = scanResultLauncher!!
    val cameraAndReadPermissions get() = permissionsLauncher!!
    /** The credential on screen: the live one once set, else the navigation argument. */
    val credential get() = credential()
    /**
     * Looks up each child view by id in the inflated layout and fails fast if any is absent. The
     * run block is inline, so the return at its end leaves createBinding itself with the finished
     * binding. A failed lookup jumps out of run instead, leaving missingId at the id that failed,
     * and the code after the block turns that id into a resource name for the exception.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAttestationFormBinding {
        val view = inflater.inflate(R.layout.fragment_attestation_form, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported.
        var missingId = R.id.AHCADateOfDecisionTi
        run {
            val ahcaDateOfDecisionTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.AHCADateOfDecisionTil
            val ahcaDateOfDecisionTil =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.FDHDateOfDecisionTi
            val fdhDateOfDecisionTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.FDHDateOfDecisionTil
            val fdhDateOfDecisionTil =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.addressTi
            val addressTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.addressTil
            // Lookups whose result is discarded still make the layout require that view: a missing
            // address layout, divider or label still ends in the exception below.
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.agencyForPersonsWithDisabilitiesCb
            val agencyForPersonsWithDisabilitiesView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val agencyForPersonsWithDisabilitiesCb =
                ItemCheckboxBinding.bind(agencyForPersonsWithDisabilitiesView)
            missingId = R.id.agencyHealthcareAdministratorCb
            val agencyHealthcareAdministratorView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val agencyHealthcareAdministratorCb =
                ItemCheckboxBinding.bind(agencyHealthcareAdministratorView)
            missingId = R.id.attestTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.authorizationWebView
            val authorizationWebView =
                ViewBindings.findChildViewById<WebView>(view, missingId) ?: return@run
            missingId = R.id.constraint
            val constraint =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.copyOfExemptionFormAttachment
            val copyOfExemptionFormAttachmentView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val copyOfExemptionFormAttachment =
                LayoutDocumentAttachmentBinding.bind(copyOfExemptionFormAttachmentView)
            missingId = R.id.copyOfPriorScreeningTv
            val copyOfPriorScreeningTv =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.dateOfPriorScreeningTi
            val dateOfPriorScreeningTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.dateOfPriorScreeningTil
            val dateOfPriorScreeningTil =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.dateTi
            val dateTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.dateTil
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.departmentOfChildrenAndFamiliesCb
            val departmentOfChildrenAndFamiliesView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val departmentOfChildrenAndFamiliesCb =
                ItemCheckboxBinding.bind(departmentOfChildrenAndFamiliesView)
            missingId = R.id.departmentOfElderAffairsCb
            val departmentOfElderAffairsView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val departmentOfElderAffairsCb = ItemCheckboxBinding.bind(departmentOfElderAffairsView)
            missingId = R.id.departmentOfFinancialServicesCb
            val departmentOfFinancialServicesView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val departmentOfFinancialServicesCb =
                ItemCheckboxBinding.bind(departmentOfFinancialServicesView)
            missingId = R.id.departmentOfHealthCb
            val departmentOfHealthView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val departmentOfHealthCb = ItemCheckboxBinding.bind(departmentOfHealthView)
            missingId = R.id.divider
            ViewBindings.findChildViewById<MaterialDivider>(view, missingId) ?: return@run
            missingId = R.id.divider2
            ViewBindings.findChildViewById<MaterialDivider>(view, missingId) ?: return@run
            missingId = R.id.divider3
            ViewBindings.findChildViewById<MaterialDivider>(view, missingId) ?: return@run
            missingId = R.id.divider4
            ViewBindings.findChildViewById<MaterialDivider>(view, missingId) ?: return@run
            missingId = R.id.divider5
            ViewBindings.findChildViewById<MaterialDivider>(view, missingId) ?: return@run
            missingId = R.id.employeeContractorFirstNameTi
            val employeeContractorFirstNameTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.employeeContractorFirstNameTil
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.errorComposeView
            val errorComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, missingId) ?: return@run
            missingId = R.id.evidenceOfPriorScreeningCb
            val evidenceOfPriorScreeningView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val evidenceOfPriorScreeningCb = ItemCheckboxBinding.bind(evidenceOfPriorScreeningView)
            missingId = R.id.feedbackGrp
            val feedbackGrp =
                ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = R.id.feedbackLabelTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.feedbackTv
            val feedbackTv =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.herebySwearOrAffirmTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.nameTi
            val nameTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.nameTil
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.pageTitleTv
            val pageTitleTv =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.penaltyOfPerjuryTv
            val penaltyOfPerjuryTv =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.providerOrEmployerNameTi
            val providerOrEmployerNameTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.providerOrEmployerNameTil
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.purposeOfPriorScreeningTi
            val purposeOfPriorScreeningTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.purposeOfPriorScreeningTil
            val purposeOfPriorScreeningTil =
                ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.saveBtn
            val saveBtn =
                ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.screeningConductedLabel
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.seeMoreLabelTv
            val seeMoreLabelTv =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.seeMoreWebView
            val seeMoreWebView =
                ViewBindings.findChildViewById<WebView>(view, missingId) ?: return@run
            missingId = R.id.selfAttestAHCACb
            val selfAttestAHCAView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val selfAttestAHCACb = ItemCheckboxBinding.bind(selfAttestAHCAView)
            missingId = R.id.selfAttestFDHCb
            val selfAttestFDHView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val selfAttestFDHCb = ItemCheckboxBinding.bind(selfAttestFDHView)
            missingId = R.id.subContainer1
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.subContainer2
            val subContainer2 =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.titleTi
            val titleTi =
                ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.titleTil
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.uploadCopyOfPriorScreening
            val uploadCopyOfPriorScreeningView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val uploadCopyOfPriorScreening =
                LayoutDocumentAttachmentBinding.bind(uploadCopyOfPriorScreeningView)
            missingId = R.id.uploadSignature
            val uploadSignatureView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val uploadSignature = LayoutDocumentAttachmentBinding.bind(uploadSignatureView)
            // The root is cast to ScrollView, so the layout's top element must be one or the cast
            // throws ClassCastException. The arguments are positional and must follow the binding
            // constructor's parameter order.
            return FragmentAttestationFormBinding(
                view as ScrollView, ahcaDateOfDecisionTi, ahcaDateOfDecisionTil,
                fdhDateOfDecisionTi, fdhDateOfDecisionTil, addressTi,
                agencyForPersonsWithDisabilitiesCb, agencyHealthcareAdministratorCb,
                authorizationWebView, constraint, copyOfExemptionFormAttachment,
                copyOfPriorScreeningTv, dateOfPriorScreeningTi, dateOfPriorScreeningTil,
                dateTi, departmentOfChildrenAndFamiliesCb, departmentOfElderAffairsCb,
                departmentOfFinancialServicesCb, departmentOfHealthCb,
                employeeContractorFirstNameTi, errorComposeView, evidenceOfPriorScreeningCb,
                feedbackGrp, feedbackTv, nameTi, pageTitleTv, penaltyOfPerjuryTv,
                providerOrEmployerNameTi, purposeOfPriorScreeningTi,
                purposeOfPriorScreeningTil, saveBtn, seeMoreLabelTv, seeMoreWebView,
                selfAttestAHCACb, selfAttestFDHCb, subContainer2, titleTi,
                uploadCopyOfPriorScreening, uploadSignature
            )
        }
        // Reached only when a lookup returned null. For example, if divider and divider2 exist but
        // divider3 does not, missingId is R.id.divider3 and its full resource name goes into the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The factory comes from the host activity's component. A fragment attaches before its
        // view is created, so this runs before any viewModel access in onViewCreated.
        when (activity) {
            is ProfileSetupActivity -> factory =
                (activity as ProfileSetupActivity).profileSetupComponent.viewModelFactory()
            is CredentialsActivity -> factory =
                (activity as CredentialsActivity).profileSetupComponent.viewModelFactory()
        }
    }


    override fun onStart() {
        super.onStart()
        // A fresh dialog is made on each start, and onStop dismisses the current one, so the field
        // always refers to the dialog of the latest start.
        loader = ProgressDialog(requireContext())
    }


    override fun onStop() {
        super.onStop()
        loader.dismiss()
    }
    /**
     * Setup runs in four passes on the same binding. The first sets static content and the
     * starting credential, the second registers the result launchers, the third adds listeners,
     * and the fourth adds LiveData observers. It ends with one direct formState call so the save
     * button reflects the initial state; binding?.apply skips a pass if the binding is null.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Set first, before any launcher or listener exists here, so no upload started from
            // this screen reaches the view model without this flow set.
            viewModel.currentFlow = ComplianceType.ATTESTATION_COMPLIANCE
            authorizationWebView.setLocalHtml(R.string.dummy_bullets)
            seeMoreWebView.setLocalHtml(R.string.see_more_html_script)
            authorizationWebView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorOutlineBox)
            )
            seeMoreWebView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
            )
            pageTitleTv.setHtmlText(R.string.attestation_of_compliance_title)
            copyOfPriorScreeningTv.setHtmlText(R.string.provide_information)
            selfAttestAHCACb.labelTv.setText(R.string.self_attest_AHCA)
            selfAttestFDHCb.labelTv.setText(R.string.self_attest_FDA)
            // Each attachment block starts in its empty upload state with its own caption. The
            // attachment type each block uploads as is bound later by setupUpload.
            copyOfExemptionFormAttachment.resetUploadView(R.string.copy_of_exception_msg)
            uploadCopyOfPriorScreening.resetUploadView(R.string.prior_screening)
            uploadSignature.resetUploadView(R.string.upload_signature)
            evidenceOfPriorScreeningCb.labelTv.setText(R.string.copy_of_prior_screening)
            agencyHealthcareAdministratorCb.labelTv.setText(R.string.agency_for_healthcare_administration)
            departmentOfHealthCb.labelTv.setText(R.string.department_of_health)
            agencyForPersonsWithDisabilitiesCb.labelTv.setText(R.string.agency_for_persons_with_disabilities)
            departmentOfElderAffairsCb.labelTv.setText(R.string.department_of_elder_affairs)
            departmentOfFinancialServicesCb.labelTv.setText(R.string.department_of_financial_services)
            departmentOfChildrenAndFamiliesCb.labelTv.setText(R.string.department_of_children_and_families)
            val penaltyOfPerjuryText =
                SpannableStringBuilder(getString(R.string.under_penalty_of_perjury)).apply {
                    // Bolds the characters from index 13 up to, but not including, index 40 of the
                    // localized string. setSpan rejects an end beyond the text length, so every
                    // translation of this string must be at least 40 characters long.
                    setSpan(StyleSpan(Typeface.BOLD), 13, 40, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            penaltyOfPerjuryTv.text = penaltyOfPerjuryText
            // The argument credential is prepared and then published to the view model. The
            // credential observer added below receives this value once the view lifecycle starts,
            // and it runs formState.
            val credential = navArgs.credential
            credential.setup()
            viewModel.credentialLiveData.value = credential
        }
        binding?.apply {
            // Launchers are registered here, before the fragment reaches STARTED, which the
            // Activity Result API requires.
            scanResultLauncher = registerForActivityResult(ScanDocumentContract()) { file ->
                file?.let { uploadFile(it) }
            }
            // The picker contract is built from the context and a type key. As with the scanner, a
            // null result means nothing was chosen and no upload starts.
            filePickerLauncher = registerForActivityResult(
                FilePickerContract(
                    requireContext(), "type_all"
                )
            ) { file ->
                file?.let { uploadFile(it) }
            }
            // The callback ignores the map of permission results and starts the scanner whatever
            // was granted.
            permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                scanResultLauncher?.launch(Unit)
            }
            // TakePicture writes to viewModel.fileUri, so that URI must be set before clickCamera
            // is launched. On success the written file is read back from the URI and uploaded, and
            // formState runs whether or not a picture was saved.
            mediaPickerLauncher = registerForActivityResult(
                ActivityResultContracts.TakePicture()
            ) { isSaved ->
                if (isSaved) getFileFromUri(requireContext(), viewModel.fileUri)?.let { uploadFile(it) }
                formState()
            }
        }
        binding?.apply {
            // Each block is tied to its attachment type, which sets the value its upload button
            // stores in selectedDocType and decides which checkbox gates it.
            copyOfExemptionFormAttachment.setupUpload(this, AttachmentType.EXEMPTION_DECISION_DOCUMENT)
            uploadCopyOfPriorScreening.setupUpload(this, AttachmentType.ATTESTATION_PRIOR_SCREENING)
            uploadSignature.setupUpload(this, AttachmentType.ATTESTATION_SIGNATURE)
            employeeContractorFirstNameTi.addTextWatcher { formState() }
            addressTi.addTextWatcher { formState() }
            providerOrEmployerNameTi.addTextWatcher { formState() }
            // These checkboxes only re-run formState. Tapping the label clicks the checkbox, so
            // the label and the box toggle the same state.
            with(selfAttestAHCACb) {
                checkBox.setOnCheckedChangeListener { _, _ -> formState() }
                labelTv.setOnClickListener { checkBox.performClick() }
            }
            with(selfAttestFDHCb) {
                checkBox.setOnCheckedChangeListener { _, _ -> formState() }
                labelTv.setOnClickListener { checkBox.performClick() }
            }
            AHCADateOfDecisionTi.addTextWatcher { formState() }
            FDHDateOfDecisionTi.addTextWatcher { formState() }
            purposeOfPriorScreeningTi.addTextWatcher { formState() }
            dateOfPriorScreeningTi.addTextWatcher { formState() }
            with(evidenceOfPriorScreeningCb) {
                checkBox.setOnCheckedChangeListener { _, _ -> formState() }
                labelTv.setOnClickListener { checkBox.performClick() }
            }
            // The six agency boxes also report their state to the view model through
            // setupCheckbox, which adds the same label-click behaviour.
            agencyHealthcareAdministratorCb.setupCheckbox(this, AttestationType.AGENCY_FOR_HEALTH_ADMINISTRATION)
            departmentOfHealthCb.setupCheckbox(this, AttestationType.DEPARTMENT_OF_HEALTH)
            agencyForPersonsWithDisabilitiesCb.setupCheckbox(
                this,
                AttestationType.AGENCY_FOR_PERSON_WITH_DISABILITIES
            )
            departmentOfElderAffairsCb.setupCheckbox(
                this,
                AttestationType.DEPARTMENT_OF_ELDER_AFFAIRS
            )
            departmentOfFinancialServicesCb.setupCheckbox(this, AttestationType.DEPARTMENT_FINANCIAL_SERVICES)
            departmentOfChildrenAndFamiliesCb.setupCheckbox(
                this,
                AttestationType.DEPARTMENT_OF_CHILDREN_AND_FAMILIES
            )
            nameTi.addTextWatcher { formState() }
            titleTi.addTextWatcher { formState() }
            dateTi.addTextWatcher {
                formState()
            }
            // The date fields are filled from the picker: a click opens it, and the confirmed date
            // is written into the field.
            AHCADateOfDecisionTi.setOnClickListener { showDatePicker { AHCADateOfDecisionTi.setText(it) } }
            FDHDateOfDecisionTi.setOnClickListener { showDatePicker { FDHDateOfDecisionTi.setText(it) } }
            dateOfPriorScreeningTi.setOnClickListener { showDatePicker { dateOfPriorScreeningTi.setText(it) } }
            dateTi.setOnClickListener {
                showDatePicker { dateTi.setText(it) }
            }
            // Each tap toggles the extra HTML between shown and gone.
            seeMoreLabelTv.setOnClickListener {
                seeMoreWebView.visibility =
                    if (seeMoreWebView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            saveBtn.setOnClickListener(ActionClickListener3(this@AttestationFormFragment, 3))
        }
        binding?.apply {
            // Upload progress, credential changes and document state all re-run the same check.
            // Finishing or failing an upload therefore updates the save button without the
            // fragment tracking it.
            viewModel.uploadStatus.observe(viewLifecycleOwner) {
                formState()
            }
            viewModel.credentialLiveData.observe(viewLifecycleOwner) {
                formState()
            }
            viewModel.mutableProgress.observe(viewLifecycleOwner) { isLoading ->
                loader.dismiss().also { showSnackBar(isLoading) }
            }
            // Error messages from the view model are shown as snackbars.
            viewModel.mutableErrors.observe(viewLifecycleOwner) { message ->
                showSnackBar(message)
            }
            viewModel.docState.observe(viewLifecycleOwner) {
                formState()
            }
        }
        // Runs once directly so the save button and the dependent fields are set before any
        // observer fires.
        formState()
    }
    /** Re-checks whether the form can be saved (called by the field and upload helpers). */
    fun updateFormState() = formState()

    /**
     * Recomputes the form from the views and the view model on every call, so it can be called any
     * number of times and in any order. It first builds the list of required attachments, then
     * enables or clears the fields that depend on the three driving checkboxes, and finally sets
     * saveBtn from one boolean.
     */
    private fun formState() {
        binding?.apply {
            // The signature is always required. The exemption document is added when either
            // decision box is ticked, and the prior-screening copy when the evidence box is
            // ticked. For example, AHCA and evidence ticked gives signature, exemption document
            // and prior screening.
            val uploadFiles = arrayListOf(
                AttachmentType.ATTESTATION_SIGNATURE
            )
            if (selfAttestAHCACb.checkBox.isChecked || selfAttestFDHCb.checkBox.isChecked) {
                uploadFiles.add(AttachmentType.EXEMPTION_DECISION_DOCUMENT)
            }
            if (evidenceOfPriorScreeningCb.checkBox.isChecked) {
                uploadFiles.add(AttachmentType.ATTESTATION_PRIOR_SCREENING)
            }
            if (selfAttestAHCACb.checkBox.isChecked) {
                AHCADateOfDecisionTi.setHint(R.string.date_of_decision_mandatory)
                AHCADateOfDecisionTil.isEnabled = true
            } else {
                // Unticking clears the date as well as disabling it, so ticking the box again
                // later needs a new date before saving.
                AHCADateOfDecisionTi.setHint(R.string.date_of_decision)
                AHCADateOfDecisionTi.text?.clear()
                AHCADateOfDecisionTil.isEnabled = false
            }
            if (selfAttestFDHCb.checkBox.isChecked) {
                FDHDateOfDecisionTi.setHint(R.string.date_of_decision_mandatory)
                FDHDateOfDecisionTil.isEnabled = true
            } else {
                FDHDateOfDecisionTi.setHint(R.string.date_of_decision)
                FDHDateOfDecisionTi.text?.clear()
                FDHDateOfDecisionTil.isEnabled = false
            }
            // The six agency boxes are enabled only while evidence of prior screening is ticked.
            if (evidenceOfPriorScreeningCb.checkBox.isChecked) {
                purposeOfPriorScreeningTil.isEnabled = true
                dateOfPriorScreeningTil.isEnabled = true
                purposeOfPriorScreeningTil.setHint(R.string.purpose_of_prior_screening_mandatory)
                dateOfPriorScreeningTi.setHint(R.string.date_of_prior_screening_mandatory)
                setCheckboxEnabled(agencyHealthcareAdministratorCb, true)
                setCheckboxEnabled(departmentOfHealthCb, true)
                setCheckboxEnabled(agencyForPersonsWithDisabilitiesCb, true)
                setCheckboxEnabled(departmentOfElderAffairsCb, true)
                setCheckboxEnabled(departmentOfFinancialServicesCb, true)
                setCheckboxEnabled(departmentOfChildrenAndFamiliesCb, true)
            } else {
                purposeOfPriorScreeningTil.isEnabled = false
                dateOfPriorScreeningTil.isEnabled = false
                purposeOfPriorScreeningTil.setHint(R.string.purpose_of_prior_screening)
                dateOfPriorScreeningTi.setHint(R.string.date_of_prior_screening)
                purposeOfPriorScreeningTi.text?.clear()
                dateOfPriorScreeningTi.text?.clear()
                // Disabling also unticks each box. A box that was ticked fires its listener from
                // setupCheckbox, which clears that agency in the view model and calls formState
                // again. That nested call takes this same branch and finds every box already
                // unticked, so no further listener fires.
                setCheckboxEnabled(agencyHealthcareAdministratorCb, false)
                setCheckboxEnabled(departmentOfHealthCb, false)
                setCheckboxEnabled(agencyForPersonsWithDisabilitiesCb, false)
                setCheckboxEnabled(departmentOfElderAffairsCb, false)
                setCheckboxEnabled(departmentOfFinancialServicesCb, false)
                setCheckboxEnabled(departmentOfChildrenAndFamiliesCb, false)
            }
            // Saving is possible only for these two statuses; any other status keeps the button
            // disabled whatever is entered. For an allowed status, every plain text field must be
            // non-empty, each ticked decision box needs its date, and the view model must report
            // every listed attachment as done. A ticked evidence box also needs its purpose, its
            // date and at least one agency. For example, status REJECTED with all text filled but
            // FDH ticked and no FDH date gives false.
            val isEnabled =
                if (credential().status == "UNAVAILABLE" || credential().status == "REJECTED") {
                    employeeContractorFirstNameTi.text.isNullOrEmpty().not() &&
                        addressTi.text.isNullOrEmpty().not() &&
                        providerOrEmployerNameTi.text.isNullOrEmpty().not() &&
                        (if (selfAttestAHCACb.checkBox.isChecked) AHCADateOfDecisionTi.text.isNullOrEmpty().not() else true) &&
                        viewModel.isRequiredSigned(uploadFiles.toTypedArray()) &&
                        (if (selfAttestFDHCb.checkBox.isChecked) FDHDateOfDecisionTi.text.isNullOrEmpty().not() else true) &&
                        (if (evidenceOfPriorScreeningCb.checkBox.isChecked) {
                            // With the evidence box ticked, one ticked agency out of the six is
                            // enough.
                            purposeOfPriorScreeningTi.text.isNullOrEmpty().not() &&
                                dateOfPriorScreeningTi.text.isNullOrEmpty().not() &&
                                (agencyHealthcareAdministratorCb.checkBox.isChecked ||
                                    departmentOfHealthCb.checkBox.isChecked ||
                                    agencyForPersonsWithDisabilitiesCb.checkBox.isChecked ||
                                    departmentOfElderAffairsCb.checkBox.isChecked ||
                                    departmentOfFinancialServicesCb.checkBox.isChecked ||
                                    departmentOfChildrenAndFamiliesCb.checkBox.isChecked)
                        } else true) &&
                        nameTi.text.isNullOrEmpty().not() &&
                        titleTi.text.isNullOrEmpty().not() &&
                        dateTi.text.isNullOrEmpty().not()
                } else {
                    false
                }
            saveBtn.isEnabled = isEnabled
        }
    }

    /**
     * Common end point for scanned, picked and photographed files. The file type is derived from
     * the file name alone before the file is passed to the view model.
     */
    private fun uploadFile(file: File) {
        val fileType = getFileType(file.name, true)
        // A file that no longer exists counts as size 0, so it passes the size check and is handed
        // on rather than rejected here.
        val fileSize = if (!file.exists()) 0.0 else file.length().toDouble()
        val kilobyte = 1024.0
        // Only files up to 10 MB are uploaded.
        if (fileSize / kilobyte / kilobyte <= 10.0) {
            viewModel.uploadDocument(file, fileType)
        } else {
            showSnackBar(R.string.minimum_size)
        }
    }

    /**
     * Disabling always unticks first, so when the boxes are enabled again they start unticked;
     * enabling leaves the current state untouched. The label is disabled along with the box, and a
     * disabled view does not handle clicks, so the label's click-through to the checkbox stops as
     * well.
     */
    private fun setCheckboxEnabled(item: ItemCheckboxBinding, isEnabled: Boolean) {
        val checkBox = item.checkBox
        if (!isEnabled) {
            checkBox.isChecked = false
        }
        checkBox.isEnabled = isEnabled
        item.labelTv.isEnabled = isEnabled
    }

    /**
     * The binding parameter is not read. The box reports its agency type and new state to the view
     * model before the form is re-checked, so formState runs after the view model is updated.
     */
    private fun ItemCheckboxBinding.setupCheckbox(
        binding: FragmentAttestationFormBinding,
        attestationType: AttestationType
    ) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateAgency(attestationType, isChecked)
            formState()
        }
        labelTv.setOnClickListener { checkBox.performClick() }
    }

    /**
     * The attachment type is captured per block, so each block's buttons act only on their own
     * type.
     */
    private fun LayoutDocumentAttachmentBinding.setupUpload(
        binding: FragmentAttestationFormBinding,
        attachmentType: AttachmentType
    ) {
        upload.uploadBtn.setOnClickListener {
            viewModel.selectedDocType = attachmentType
            // The scanner opens only while this type's checkbox condition holds; if the launcher
            // is still null, nothing happens.
            if (isUploadEnabled(attachmentType, binding)) scanResultLauncher?.launch(Unit)
        }
        // Retry passes the type back to the view model, and no checkbox gate applies here.
        upload.retryBtn.setOnClickListener { viewModel.retryUpload(attachmentType) }
        upload.deleteUploadedDocBtn.setOnClickListener {
            // Removing a document resets this block to the scan-and-upload state and drops the
            // upload from the view model, so the save check needs it again.
            if (isUploadEnabled(attachmentType, binding)) removeUploadedDocument(this, attachmentType)
        }
        // The thumbnail delete goes through the same removal as the uploaded-document delete.
        upload.deleteThumbnailBtn.setOnClickListener {
            if (isUploadEnabled(attachmentType, binding)) removeUploadedDocument(this, attachmentType)
        }
    }

    /**
     * The choice is made by the enum's declaration position rather than its name, so reordering
     * AttachmentType's constants changes which checkbox gates which block. Ordinals other than 0
     * and 2 always return true.
     */
    private fun isUploadEnabled(
        attachmentType: AttachmentType,
        binding: FragmentAttestationFormBinding
    ): Boolean {
        // Only two attachment types depend on a checkbox; every other type is always enabled.
        return when (attachmentType.ordinal) {
            0 -> binding.evidenceOfPriorScreeningCb.checkBox.isChecked
            2 -> binding.selfAttestAHCACb.checkBox.isChecked || binding.selfAttestFDHCb.checkBox.isChecked
            else -> true
        }
    }

    /**
     * The view is reset first, then the type is dropped from completedDocs, and only then does
     * formState run, so the required-attachment check sees the removal.
     */
    private fun removeUploadedDocument(attachment: LayoutDocumentAttachmentBinding, attachmentType: AttachmentType) {
        hideUploadedDocument(attachment)
        viewModel.completedDocs.remove(attachmentType)
        formState()
    }

    /**
     * Shows only the scan-and-upload group and hides every other control, matching
     * resetUploadViews in the companion.
     */
    private fun hideUploadedDocument(attachment: LayoutDocumentAttachmentBinding) {
        with(attachment.upload) {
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

    /**
     * The caller's function receives the formatted date text only when the user confirms;
     * dismissing the picker calls nothing.
     */
    fun showDatePicker(function: (String) -> Unit) {
        createDatePicker(null, false, true)
            .apply {
                addOnPositiveButtonClickListener {
                    val date = Date()
                    date.time = it
                    // The picker returns milliseconds since the epoch. The text is the UTC day with no
                    // leading zero, the short month name, and a four-digit year.
                    function(DateUtils.formatDate(date, "d MMM yyyy", true))
                }
                // Shown in the child fragment manager with no tag, so each click adds a new
                // picker.
                show(this@AttestationFormFragment.childFragmentManager, null)
            }
    }

    /**
     * Replaces the whole form with a Compose error screen whose retry action calls e.retry().
     * Nothing in this class makes constraint visible again after this call.
     */
    fun showError(
        e: ApiError,
        title: String?,
        message: String?
    ) {
        binding?.apply {
            constraint.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            errorComposeView.setContent { ErrorScreen(message, title) { e.retry() } }
        }
    }

    /**
     * Prefers the view model's copy, which onViewCreated sets from the same argument. Before that,
     * or whenever the LiveData value is null, the navigation argument is used.
     */
    private fun credential() = viewModel.credentialLiveData.value ?: navArgs.credential
}
