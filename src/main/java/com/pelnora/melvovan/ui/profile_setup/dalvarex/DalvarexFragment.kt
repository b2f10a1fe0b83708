/*
 * Shows the credential lists for profile setup and, when a credential is tapped, opens its form or
 * a document upload. onAttach picks a ViewModel factory from the host activity before the view
 * model, shared across the credentials nav graph, is first read. onViewCreated then copies intent
 * extras into that view model, starts the fetch, and builds three adapters whose click relays call
 * back into this fragment. It also attaches observers to the view model's LiveData streams.
 * updateVisibility and showError change which parts of the binding are shown, based on the host
 * activity and on errors.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex

import app.home.actions.MultiActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.ui.base.BaseFragment
import app.checkdeposit.callbacks.ClickDispatcher
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.network.error.navigateIfPresent
import app.dalvarex.CredentialAdapter
import app.dalvarex.CredentialClickRelay
import app.dalvarex.CredentialUploadViewModel
import app.dalvarex.DalvarexErrorHandler
import app.dalvarex.DalvarexEventObserver
import app.dalvarex.DalvarexRefreshLambda
import app.dalvarex.DalvarexRefreshListener
import app.dalvarex.DalvarexStateObserver
import app.dalvarex.MandatoryCredentialClickRelay
import app.dalvarex.NoOpEventLambda
import app.dalvarex.OptionalCredentialClickRelay
import app.databinding.DalvarexBinding
import app.di.ProfileSetupComponentImpl

class DalvarexFragment : BaseFragment<DalvarexBinding>() {

    companion object {

        const val ZERO_INDEX = 0

        /**
         * Picks NavDirections from credential.formKey and hands them to navigateIfPresent with the
         * fragment's own nav controller. Only the upload route also receives index; the six form
         * routes carry just the credential. For example, "HEP_CERTIFICATION" opens the Hep
         * certification form, while any unmatched key, including a new one, falls to
         * uploadDocsAction with the given index.
         */
        @JvmStatic
        fun navigateToForm(
            fragment: DalvarexFragment,
            credential: Credential,
            index: Int,
        ) {
            val currentNavController = fragment.findNavController()

            // Known form keys open their dedicated form; anything else goes to the document upload
            val action: NavDirections =
                when (credential.formKey) {
                    "HIPAA_CERTIFICATION" -> {
                        DalvarexFragmentDirections.openHipaaFormsAction(
                            credential = credential,
                        )
                    }

                    "PRE_SCREENING_NOTICE" -> {
                        DalvarexFragmentDirections.openPreScreeningFormAction(
                            credential = credential,
                        )
                    }

                    "PRIVACY_POLICY_ACKNOWLEDGEMENT" -> {
                        DalvarexFragmentDirections.openPrivacyPolicyFormAction(
                            credential = credential,
                        )
                    }

                    "HEP_CERTIFICATION" -> {
                        DalvarexFragmentDirections.openHepCertificationFormAction(
                            credential = credential,
                        )
                    }

                    "ATTESTATION_COMPLIANCE" -> {
                        DalvarexFragmentDirections.openAttestationFormAction(
                            credential = credential,
                        )
                    }

                    "BACKGROUND_SCREENING" -> {
                        DalvarexFragmentDirections.openBackgroundScreeningFormAction(
                            credential = credential,
                        )
                    }

                    else -> {
                        DalvarexFragmentDirections.uploadDocsAction(
                            credential = credential,
                            currentCredentialIndex = index,
                        )
                    }
                }

            navigateIfPresent(currentNavController, action)
        }

    }

    /**
     * Set in onAttach and read lazily by the viewModel delegate, so viewModel must not be touched
     * before onAttach. A host that is neither activity type never sets it, and a later read then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    // Shared with the other screens of the credentials navigation graph
    val viewModel: CredentialUploadViewModel by navGraphViewModels(R.id.credentials_nav) { factory }

    /**
     * Created in onViewCreated, one per list, each with its own relay class that receives this
     * fragment.
     */
    lateinit var additionalAdapter: CredentialAdapter
    lateinit var mandatoryAdapter: CredentialAdapter
    lateinit var optionalAdapter: CredentialAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DalvarexBinding.inflate(inflater, container, false)

    /**
     * The viewFlipper is shown only under ProfileSetupActivity and hidden under
     * CredentialsActivity. Any other host leaves it as it is, and a null binding makes the call a
     * no-op.
     */
    fun updateVisibility() {
        binding?.apply {
            val parentActivity = activity
            when (parentActivity) {
                is ProfileSetupActivity -> {
                    viewFlipper.visibility = View.VISIBLE
                }

                is CredentialsActivity -> {
                    viewFlipper.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Replaces the details layout with a Compose error screen whose retry runs e.retryAction when
     * it is non-null. Nothing here shows detailsLayout again, so another path must restore it.
     */
    fun showError(e: AppError, message: String?, title: String?) {
        binding?.apply {
            errorComposeView.isVisible = true
            detailsLayout.isVisible = false
            errorComposeView.setContent {
                ErrorScreen(
                    title = title,
                    message = message,
                ) {
                    e.retryAction?.invoke()
                }
            }
        }
    }

    /**
     * Both branches do the same cast and factory call. They are split only because each activity
     * type exposes profileSetupComponent separately.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (val parentActivity = activity) {
            is ProfileSetupActivity -> {
                factory =
                    ((parentActivity).profileSetupComponent as ProfileSetupComponentImpl).createFactory()
            }

            is CredentialsActivity -> {
                factory =
                    ((parentActivity).profileSetupComponent as ProfileSetupComponentImpl).createFactory()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each extra is copied only when present, so a missing key keeps whatever value the shared
        // view model already holds from another screen in the graph.
        activity?.intent?.let {
            if (it.hasExtra("facility_id")) viewModel.searchName =
                it.getStringExtra("facility_id")
            if (it.hasExtra("agency_id")) viewModel.searchLocation =
                it.getStringExtra("agency_id")
            if (it.hasExtra("list_of_ids")) viewModel.selectedTypes =
                it.getStringArrayListExtra("list_of_ids")
        }
        // The fetch starts before the observers below are attached. This is safe because LiveData
        // hands the latest value to an observer once it becomes active.
        viewModel.fetchCredentials()
        updateVisibility()

        // Adapters must be assigned before credentialStateLiveData is observed, since the lateinit
        // fields are read when state arrives.
        binding?.apply {
            additionalAdapter = CredentialAdapter(CredentialClickRelay(this@DalvarexFragment))
            additionalRv.adapter = additionalAdapter
            mandatoryAdapter =
                CredentialAdapter(MandatoryCredentialClickRelay(this@DalvarexFragment))
            mandatoryRv.adapter = mandatoryAdapter
            optionalAdapter =
                CredentialAdapter(OptionalCredentialClickRelay(this@DalvarexFragment))
            optionalRv.adapter = optionalAdapter
        }
        binding?.apply {
            infoImg.setOnClickListener(MultiActionClickListener(this@DalvarexFragment, 2))
            // The refresh listener gets both the binding and the fragment, so a swipe can reach
            // the view and the fragment's state.
            swipeRefresh.setOnRefreshListener(
                DalvarexRefreshListener(
                    this,
                    this@DalvarexFragment
                )
            )
            continueBtn.setOnClickListener(ClickDispatcher(this@DalvarexFragment, 2))
        }
        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated when the view is recreated. The upload result stream is
        // observed with a no-op, which keeps it active without reacting to it.
        viewModel.uploadResultLiveData.observe(viewLifecycleOwner, NoOpEventLambda)
        viewModel.dismissEvent.observe(viewLifecycleOwner, DalvarexRefreshLambda(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, DalvarexErrorHandler(this))
        viewModel.credentialStateLiveData.observe(viewLifecycleOwner, DalvarexStateObserver(this))
        viewModel.notificationState.observe(viewLifecycleOwner, DalvarexEventObserver(this))
    }
}
