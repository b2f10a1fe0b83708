/*
 * Shows the plans a user is eligible for under one benefit and reacts to screen-state, plan and
 * error updates from an EnrolmentViewModel. The activity's benefits component supplies the
 * ViewModel factory on attach. The view setup wires the listeners and three LiveData observers,
 * and each resume clears the local selection and asks the ViewModel to load plans for the
 * benefitId navigation argument. Errors appear either as a dialog or as a Compose error screen
 * that replaces the plan views, and an inner pager adapter builds one detail page per position.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.benefits.eligible.ActionClickListener
import app.benefits.eligible.EligiblePlanDetailsFragment
import app.benefits.eligible.EligiblePlansErrorHandler
import app.benefits.eligible.EligiblePlansHomeFragmentArgs
import app.benefits.eligible.EmptyDialogCallback
import app.benefits.eligible.EnrolmentViewModel
import app.benefits.eligible.PlansLoadedObserver
import app.benefits.eligible.ShimmerStateObserver
import app.databinding.EligiblePlansBinding
import app.listeners.DismissAction
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity

class EligiblePlansHomeFragment : BaseFragment<EligiblePlansBinding>() {

    /**
     * Assigned in onAttach and must be set before viewModel is first read, because the viewModels
     * delegate calls its factory lambda only on that first access.
     */
    lateinit var factory: ViewModelProvider.Factory
    val args: EligiblePlansHomeFragmentArgs by navArgs()
    val viewModel: EnrolmentViewModel by viewModels { factory }
    /**
     * Backs the pager's item count; created empty in onViewCreated and emptied again on every
     * resume.
     */
    lateinit var eligiblePlansName: MutableList<String>
    /**
     * Both selection fields are reset to null on every resume.
     */
    var selectedPlanName: String? = null
    var selectedPlanId: String? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity is anything other than
        // BenefitsActivity.
        factory = (requireActivity() as BenefitsActivity).benefitsComponent.viewModelFactory()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EligiblePlansBinding =
        EligiblePlansBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eligiblePlansName = mutableListOf()
        binding?.apply {
            root.setOnRefreshListener(DismissAction(this, this@EligiblePlansHomeFragment))
            optInBtn.setOnClickListener(ActionClickListener(this@EligiblePlansHomeFragment, 0))
        }?.also {
            // Runs only when binding is non-null, since apply on a null binding yields null; here
            // it is the binding, which PlansLoadedObserver receives. Observers bound to
            // viewLifecycleOwner detach when the view is destroyed.
            viewModel.screenStateLiveData.observe(viewLifecycleOwner, ShimmerStateObserver(this@EligiblePlansHomeFragment))
            viewModel.planDetails.observe(viewLifecycleOwner, PlansLoadedObserver(it, this@EligiblePlansHomeFragment))
            viewModel.errorEvent.observe(viewLifecycleOwner, EligiblePlansErrorHandler(this@EligiblePlansHomeFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before loadPlans, so the list and selection hold nothing from an earlier visit
        // while the new load runs.
        eligiblePlansName.clear()
        selectedPlanName = null
        selectedPlanId = null
        viewModel.loadPlans(args.benefitId)
    }

    fun showErrorDialog(message: String?) {
        ErrorDialog(
            requireContext(),
            R.string.error,
            buttonText = R.string.close,
            icon = R.drawable.ic_red_cross,
            onButtonClick = EmptyDialogCallback(),
            message = message
        ).show()
    }

    fun showError(e: AppError, buttonText: String?, title: String?) {
        // Shows the Compose error view and hides the plan content; setContent runs only if binding
        // exists, and ErrorCloseAction receives the original error.
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            detailsGrp.visibility = View.GONE
            eligibleViewPager.visibility = View.GONE
        }?.also {
            it.errorComposeView.setContent {
                ErrorScreen(title, buttonText, ErrorCloseAction(e))
            }
        }
    }

    inner class PlansPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * The count follows eligiblePlansName, while createFragment reads planDetails at the same
         * position, so the two lists are indexed in step.
         */
        override fun getItemCount(): Int = eligiblePlansName.size

        override fun createFragment(position: Int): Fragment {
            val fragment = EligiblePlanDetailsFragment()
            // If planDetails has no value yet, this is null and the page gets a null PLAN_DETAILS
            // entry.
            val planDetails = viewModel.planDetails.value?.get(position)
            fragment.arguments = Bundle().apply {
                putParcelable("PLAN_DETAILS", planDetails)
            }

            return fragment
        }

    }
}
