/*
 * Shows the enrolment options for the benefit plan named in its navigation arguments. onAttach
 * must run before onViewCreated, because the lazy view model reads the factory on first use. When
 * the view is created, it tells the view model which plan to select and builds the options
 * adapter. It then wires swipe refresh and the cancel and confirm buttons, and subscribes observer
 * objects to the view model's LiveData streams. Those helpers get the fragment or its binding as
 * constructor arguments. showError and showErrorDialog are the two ways an error is shown: one
 * replaces the content with a Compose error screen, the other opens a modal dialog.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.benefits.eligible.EnrolmentViewModel
import app.benefits.eligible.EnrollmentOptionsFragmentArgs
import app.benefits.eligible.EnrollmentOptionsRefreshListener
import app.benefits.eligible.EnrollmentOptionsStateObserver
import app.benefits.eligible.EnrollmentOptionsListObserver
import app.benefits.eligible.EnrollmentOptionSelectObserver
import app.benefits.eligible.UpdatingStateToggle
import app.benefits.eligible.EnrollmentErrorHandler
import app.benefits.eligible.NoOpDialogListener
import app.reimbursement.NavClickListener
import app.reimbursement.BenefitsClickListener
import app.databinding.FragmentEnrollmentOptionsBinding
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity

class EnrollmentOptionsFragment :
    BaseFragment<FragmentEnrollmentOptionsBinding>() {

    /**
     * Set in onAttach, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The factory lambda runs only on first access, so viewModel must not be touched before
     * onAttach.
     */
    val viewModel: EnrolmentViewModel by viewModels { factory }
    val args: EnrollmentOptionsFragmentArgs by navArgs()
    /**
     * Assigned only inside the binding block in onViewCreated, and any read before that throws.
     */
    lateinit var adapter: EnrollmentOptionsAdapter
    var enrolmentOption: EnrolmentOption? =
        null

    /**
     * attachToParent is false because the fragment manager adds the returned view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEnrollmentOptionsBinding =
        FragmentEnrollmentOptionsBinding.inflate(
            layoutInflater,
            container,
            false
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a BenefitsActivity.
        factory = (requireActivity() as BenefitsActivity).benefitsComponent.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after returning from the back stack, with ids
        // taken from the nav args.
        viewModel.selectPlan(args.benefitId, args.planId)
        binding?.apply outer@{
            adapter =
                EnrollmentOptionsAdapter(EnrollmentOptionsAdapter.EnrollmentOptionDiffCallback())
                    .apply {
                        // The outer label makes this@outer the binding, which the listener gets
                        // together with the fragment.
                        listener = EnrollmentOptionSelectListener(this@outer, this@EnrollmentOptionsFragment)
                        // Starts empty, which the confirm-button check below reads as no
                        // selection.
                        selectedOptionId = ""
                    }
            // Set up RecyclerView
            enrolmentOptionsRv.adapter = adapter
        }
        binding?.apply {
            swipeRefresh.setOnRefreshListener(EnrollmentOptionsRefreshListener(this@apply, this@EnrollmentOptionsFragment))
            cancelBtn.setOnClickListener(NavClickListener(this@EnrollmentOptionsFragment, 1))
            confirmBtn.setOnClickListener(BenefitsClickListener(this@EnrollmentOptionsFragment, 1))
        }
        binding?.apply {
            // Observers are bound to the view lifecycle, so they are dropped when the view is
            // destroyed and do not outlive the binding they hold.
            viewModel.screenStateLiveData.observe(
                viewLifecycleOwner,
                EnrollmentOptionsStateObserver(this@EnrollmentOptionsFragment)
            )
            viewModel.enrolmentOptions.observe(
                viewLifecycleOwner,
                EnrollmentOptionsListObserver(this@apply, this@EnrollmentOptionsFragment)
            )
            viewModel.enrolmentResult.observe(viewLifecycleOwner, EnrollmentOptionSelectObserver(this@EnrollmentOptionsFragment))
            viewModel.enrolLoading.observe(viewLifecycleOwner, UpdatingStateToggle(this@apply))
            viewModel.errorEvent.observe(viewLifecycleOwner, EnrollmentErrorHandler(this@EnrollmentOptionsFragment))
        }
        // Confirm is enabled only once an option is selected
        binding?.confirmBtn?.isEnabled = adapter.selectedOptionId.isNotEmpty()
    }

    /**
     * requireContext throws if the fragment is detached, and the no-op listener makes closing the
     * dialog do nothing more.
     */
    fun showErrorDialog(errorMessage: String) {
        ErrorDialog(
            context = requireContext(),
            title = R.string.error,
            positiveButtonText = R.string.close,
            iconResId = R.drawable.ic_red_cross,
            listener = NoOpDialogListener(),
            message = errorMessage
        ).show()
    }

    fun showError(e: AppError, message: String?, title: String?) {
        // The local copy shadows the nullable property, so the null check holds for the rest of
        // the method, and nothing is shown once the view is gone.
        val binding = binding ?: return
        binding.errorComposeView.apply {
            visibility = View.VISIBLE
            // The list, action buttons and title are hidden so the error screen takes their place,
            // and this method does not restore them.
            binding.enrolmentOptionsRv.visibility = View.GONE
            binding.optionActionBtnLv.visibility = View.GONE
            binding.titleTv.visibility = View.GONE
            setContent {
                // Retry calls the error's retry action if it has one, and otherwise does nothing.
                ErrorScreen(
                    title = title,
                    subtitle = message
                ) { e.retry?.invoke() }
            }
        }
    }
}
