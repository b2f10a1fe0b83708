/*
 * Drives a HIPAA compliance form that shows two local HTML scripts in web views, two signature
 * upload sections, two date fields and a save button. The view-model factory comes from the
 * hosting activity's component in onAttach, and the view model is built lazily from it on first
 * use. onViewCreated marks the flow as HIPAA, seeds the credential LiveData from the navigation
 * arguments, registers the signature launcher, wires the click listeners, and attaches the
 * observers to the view lifecycle. The save button's enabled state is recomputed by
 * updateSubmitButton at start-up and whenever an uploaded signature is deleted.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.clicks.NavigationClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import app.network.error.ApiError
import app.network.error.AttachmentType
import app.network.error.ComplianceType
import app.network.error.ErrorScreen
import app.network.error.addTextWatcher
import app.network.error.loadLocalHtml
import app.network.error.resetUploadView
import app.dalvarex.forms.ComplianceViewModel
import app.dalvarex.forms.DocUploadStateObserver
import app.dalvarex.forms.HipaaAttachmentClickListener
import app.dalvarex.forms.HipaaCredentialBinder
import app.dalvarex.forms.HipaaDatePickerClickListener
import app.dalvarex.forms.HipaaFileSelectedCallback
import app.dalvarex.forms.HipaaFormFragmentArgs
import app.dalvarex.forms.HipaaLoadingStateHandler
import app.dalvarex.forms.HipaaResultHandler
import app.dalvarex.forms.HipaaSuccessDialogLambda
import app.dalvarex.forms.HipaaTextBinder
import app.dalvarex.forms.SignatureActivityContract
import app.databinding.DocumentSectionBinding
import app.databinding.HipaaFormBinding
import app.di.ProfileSetupComponentImpl
import app.dialogs.ProgressDialog
import app.listeners4.FragmentClickListener3
import uploads.DeleteDocClickListener
import uploads.DeleteThumbnailClickListener

class HipaaFormFragment : BaseFragment<HipaaFormBinding>() {

  private val navArgs by navArgs<HipaaFormFragmentArgs>()
  /**
   * Set only in onAttach, and only when the host is ProfileSetupActivity or CredentialsActivity;
   * with any other host it stays uninitialized, and the first view-model access throws.
   */
  private lateinit var factory: ViewModelProvider.Factory
  /**
   * The factory lambda runs on first access of the view model, so onAttach must have assigned
   * factory before then.
   */
  private val complianceFormViewModel: ComplianceViewModel by viewModels {
    factory
  }
  val viewModel get() = complianceFormViewModel



  /**
   * Reads the LiveData value first and falls back to the navigation argument while the LiveData is
   * still null.
   */
  val credential: Credential
    get() = complianceFormViewModel.credentialLiveData.value ?: navArgs.credential
  /**
   * Registered in onViewCreated only when binding is non-null; reading it before then throws
   * because it is lateinit.
   */
  private lateinit var resultLauncher: ActivityResultLauncher<Unit>
  /**
   * A new dialog is created on every onStart and dismissed on every onStop, so it only exists
   * while the fragment is started.
   */
  lateinit var loader: ProgressDialog
  /** The signature launcher, as the attachment click listener names it. */
  val signatureLauncher get() = resultLauncher

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // There is no else branch, so other host activities leave factory unassigned.
    when {
      activity is ProfileSetupActivity -> {
        factory =
          ((activity as ProfileSetupActivity).getProfileSetupComponent() as ProfileSetupComponentImpl).createFactory()
      }

      activity is CredentialsActivity -> {
        factory =
          ((activity as CredentialsActivity).getProfileSetupComponent() as ProfileSetupComponentImpl).createFactory()
      }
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

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.apply {
      // Set before any uploads or observers are wired, so later view-model work runs under the
      // HIPAA flow.
      complianceFormViewModel.currentFlow = ComplianceType.HIPAA_CERTIFICATION
      loadLocalHtml(webView1, R.string.hipaa_employee_script_part_1)
      loadLocalHtml(webView2, R.string.hipaa_employee_script_part_2)
      resetUploadView(uploadSignature, R.string.upload_signature)
      resetUploadView(uploadSignature2, R.string.upload_signature)

      val credential = navArgs.credential
      // setup() runs on the argument credential before it is published, so the binder observer
      // registered below receives the prepared object.
      credential.setup()
      complianceFormViewModel.credentialLiveData.value = credential

    }
    binding?.let {
      // Registration happens in onViewCreated, which precedes onStart, as
      // registerForActivityResult requires.
      resultLauncher =
        registerForActivityResult(SignatureActivityContract(), HipaaFileSelectedCallback(this))
    }
    binding?.apply {
      dateTi.addTextWatcher(HipaaTextBinder(this, this@HipaaFormFragment))
      dateTi.setOnClickListener(HipaaDatePickerClickListener(this, this@HipaaFormFragment))
      // Each section is given its own AttachmentType, which keys both the upload and its entry in
      // completedDocs.
      uploadSignature.setUploadClickListeners(
        this@HipaaFormFragment,
        AttachmentType.HIPAA_ACKNOWLEDGEMENT_SIGNATURE
      )
      uploadSignature2.setUploadClickListeners(
        this@HipaaFormFragment,
        AttachmentType.HIPAA_CONSENT_SIGNATURE
      )
      saveBtn.setOnClickListener(FragmentClickListener3(this@HipaaFormFragment, 3))
    }

    binding?.apply {
      // These observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
      // re-added with the next view; the credential observer gets the value set above as soon as
      // the view is started.
      complianceFormViewModel.uploadStatus.observe(
        viewLifecycleOwner,
        HipaaLoadingStateHandler(this, this@HipaaFormFragment)
      )
      complianceFormViewModel.credentialLiveData.observe(
        viewLifecycleOwner,
        HipaaCredentialBinder(this@HipaaFormFragment)
      )
      complianceFormViewModel.mutableProgress.observe(
        viewLifecycleOwner,
        HipaaSuccessDialogLambda(this@HipaaFormFragment)
      )
      complianceFormViewModel.mutableErrors.observe(
        viewLifecycleOwner,
        HipaaResultHandler(this@HipaaFormFragment)
      )
      complianceFormViewModel.docState.observe(
        viewLifecycleOwner,
        DocUploadStateObserver(this, this@HipaaFormFragment)
      )
    }


    // Gives the button its initial state, because no observer has run yet at this point.
    updateSubmitButton()

  }

  /**
   * Hides the form and shows a Compose error screen in its place; the screen's retry action
   * re-invokes the failed request stored on the ApiError.
   */
  fun showError(e: ApiError, description: String?, title: String?) {
    binding?.apply {
      errorComposeView.isVisible = true
      constraint.isGone = true
      errorComposeView.setContent {

        ErrorScreen(title, description) {
          e.request.invoke()
        }
      }
    }
  }

  /**
   * Inflates without attaching to the container and resolves each child by ID, so a missing view
   * fails right away with its resource name. The date and feedback labels and the web-view
   * containers are looked up only to check they exist, and are not passed to the binding.
   */
  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): HipaaFormBinding {
    val root = inflater.inflate(R.layout.fragment_hipaa_form, container, false)

    // Looks up a required child view and fails with its resource name when it is missing
    fun <T : View> requireView(id: Int): T =
      ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException(
          "Missing required view with ID: " + root.resources.getResourceName(id)
        )

    val constraint = requireView<ConstraintLayout>(R.id.constraint)
    val date2Ti = requireView<TextInputEditText>(R.id.date2Ti)
    requireView<TextInputLayout>(R.id.date2Til)
    val dateTi = requireView<TextInputEditText>(R.id.dateTi)
    requireView<TextInputLayout>(R.id.dateTil)
    val errorComposeView = requireView<ComposeView>(R.id.errorComposeView)
    val feedbackGrp = requireView<Group>(R.id.feedbackGrp)
    requireView<TextView>(R.id.feedbackLabelTv)
    val feedbackTv = requireView<TextView>(R.id.feedbackTv)
    val saveBtn = requireView<Button>(R.id.saveBtn)
    val uploadSignature = DocumentSectionBinding.bind(requireView<View>(R.id.uploadSignature))
    val uploadSignature2 = DocumentSectionBinding.bind(requireView<View>(R.id.uploadSignature2))
    val webView1 = requireView<WebView>(R.id.webView1)
    val webView2 = requireView<WebView>(R.id.webView2)
    requireView<LinearLayout>(R.id.webViewContainer1)
    requireView<LinearLayout>(R.id.webViewContainer2)

    // The layout root must be a ScrollView, or this cast throws.
    return HipaaFormBinding(
      root as ScrollView,
      constraint,
      date2Ti,
      dateTi,
      errorComposeView,
      feedbackGrp,
      feedbackTv,
      saveBtn,
      uploadSignature,
      uploadSignature2,
      webView1,
      webView2
    )
  }

  companion object {

    const val defaultValue = 0

    // Wires the upload, retry and delete buttons of a signature upload section
    fun DocumentSectionBinding.setUploadClickListeners(
      fragment: HipaaFormFragment,
      type: AttachmentType
    ) {
      // The upload button gets the attachment listener, and the retry button gets a listener built
      // with the same fragment and type.
      upload.uploadBtn.setOnClickListener(HipaaAttachmentClickListener(fragment, type))
      upload.retryBtn.setOnClickListener(app.myschedule.ActionClickListener(2, fragment, type))
      // After the shared delete listener runs, the type is removed from completedDocs and the save
      // button is recomputed, so deleting a signature disables saving until it is signed again.
      upload.deleteUploadedDocBtn.setOnClickListener {
        DeleteDocClickListener(this, 4).onClick(it)
        fragment.viewModel.completedDocs.remove(type)
        fragment.updateSubmitButton()
      }
      upload.deleteThumbnailBtn.setOnClickListener {
        DeleteThumbnailClickListener(this, 4).onClick(it)
        fragment.viewModel.completedDocs.remove(type)
        fragment.updateSubmitButton()
      }
    }

    /**
     * Resetting a section means returning it to the scan-and-upload state.
     */
    fun resetUploadViews(binding: DocumentSectionBinding) = showScanAndUpload(binding)

    // Hides every upload state and shows only the scan-and-upload prompt
    fun showScanAndUpload(binding: DocumentSectionBinding) {
      binding.apply {
        upload.thumbnailGrp.isVisible = false
        upload.docUploadingGrp.isVisible = false
        upload.docUploadedGrp.isVisible = false
        upload.deleteUploadedDocBtn.isVisible = false
        upload.retryBtn.isVisible = false
        upload.scanAndUploadGrp.isVisible = true
        upload.deleteThumbnailBtn.isVisible = false
        upload.deleteUploadedDocBtn.isVisible = false
      }
    }
  }


  /**
   * The button is enabled only when the status is "UNAVAILABLE" or "REJECTED", both date fields
   * hold text, and isRequiredSigned(null) returns true. For example, a status of "UNAVAILABLE"
   * with dateTi filled but date2Ti empty disables the button without calling the view model,
   * because the && chain stops first. Any other status always disables it.
   */
  fun updateSubmitButton() {
    binding?.apply {
      saveBtn.isEnabled =
        if ((credential.status == "UNAVAILABLE" || credential.status == "REJECTED") && dateTi.text.isNullOrEmpty().not() && date2Ti.text.isNullOrEmpty()
            .not()
        ) complianceFormViewModel.isRequiredSigned(null)
        else false
    }
  }

}
