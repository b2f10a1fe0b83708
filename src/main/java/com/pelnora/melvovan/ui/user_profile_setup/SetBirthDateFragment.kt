/*
 * Runs the birth-date step of profile setup. On attach it takes a view-model factory from the
 * component of the hosting UserProfileSetUpActivity. onViewCreated then fills the date field from
 * the activity-scoped OnboardingViewModel's personalInfo, wires the date-field and continue
 * clicks, and registers observers on the view model's state and event streams. The view model is
 * scoped to the activity, so the dob written here is shared with any other fragment of that
 * activity that asks for the same view-model class. createBinding must find every required view or
 * it throws, and updateContinueButton enables continue only while the date field has text.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import app.home.actions.DayChangeClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.BirthDateBinding
import app.listeners2.DelegatingClickListener
import app.profilesetup.BirthDateErrorHandler
import app.profilesetup.LoadingStateObserver
import app.profilesetup.NavigateToSetGenderLambda
import app.profilesetup.OnboardingViewModel
import app.profilesetup.SetBirthDateObserver
import androidx.viewbinding.ViewBindings
import app.network.error.reformatTimestamp

class SetBirthDateFragment :
    BaseFragment<BirthDateBinding>() {
    /**
     * Resolved lazily on first access using factory, so it must not be read before onAttach has
     * assigned factory; an earlier read throws UninitializedPropertyAccessException.
     */
    val viewModel: OnboardingViewModel by activityViewModels { factory }

    lateinit var factory: ViewModelProvider.Factory

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        factory = (requireActivity() as UserProfileSetUpActivity)
            .userProfileSetupComponent
            .viewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // When personalInfo is null, the field keeps whatever text the layout gives it and
            // viewModel.dob is left unchanged.
            viewModel.personalInfo?.let { personalInfo ->
                val reformattedDate = personalInfo.dob?.reformatTimestamp(
                    "d MMM yyyy",
                    "yyyy-MM-dd",
                    false,
                )
                // Stores the raw dob string, not the reformatted display text, so the view model
                // keeps the value exactly as it came in personalInfo.
                viewModel.dob = personalInfo.dob
                dobET.setText(reformattedDate)
            }
            // Runs after setText, so a prefilled date enables continue at once; it also runs when
            // personalInfo is null, and then the button stays disabled if the field is empty.
            updateContinueButton()
        }

        binding?.run {
            dobET.setOnClickListener(
                DayChangeClickListener(this@SetBirthDateFragment, 1),
            )

            continueBtn.setOnClickListener(
                DelegatingClickListener(1, this, this@SetBirthDateFragment),
            )
        }

        // Event handlers and functions
        binding?.run {
            // All four observers are tied to viewLifecycleOwner, so they stop receiving updates
            // when the view is destroyed and are registered again on the next onViewCreated.
            viewModel.viewState.observe(
                viewLifecycleOwner,
                SetBirthDateObserver(this, this@SetBirthDateFragment),
            )
            viewModel.loadingState.observe(
                viewLifecycleOwner,
                LoadingStateObserver(this),
            )
            viewModel.loadedEvent.observe(
                viewLifecycleOwner,
                NavigateToSetGenderLambda(this@SetBirthDateFragment),
            )
            viewModel.navigationEvents.observe(
                viewLifecycleOwner,
                BirthDateErrorHandler(this@SetBirthDateFragment),
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BirthDateBinding {
        val view = inflater.inflate(R.layout.fragment_set_birth_date, container, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.continueBtn
        // missingId is set before each lookup, so the first null result leaves it naming that
        // view; for example, if dobET is absent the exception names R.id.dobET, and setSubTitleTv
        // is never looked up.
        val continueBtn = ViewBindings.findChildViewById(view, R.id.continueBtn) as Button?
        if (continueBtn != null) {
            missingId = R.id.dateTIL
            val dateTIL = ViewBindings.findChildViewById(view, R.id.dateTIL) as TextInputLayout?
            if (dateTIL != null) {
                missingId = R.id.dobET
                val dobET = ViewBindings.findChildViewById(view, R.id.dobET) as TextInputEditText?
                if (dobET != null) {
                    missingId = R.id.setSubTitleTv
                    // The two title views are only checked for presence; they are not passed into
                    // BirthDateBinding.
                    if ((ViewBindings.findChildViewById(view, R.id.setSubTitleTv) as TextView?) != null) {
                        missingId = R.id.setTitleTv
                        if ((ViewBindings.findChildViewById(view, R.id.setTitleTv) as TextView?) != null) {
                            missingId = R.id.viewFlipper
                            val viewFlipper = ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper?
                            if (viewFlipper != null) {
                                // The root view is cast to ConstraintLayout, which throws
                                // ClassCastException if the layout root is any other type.
                                return BirthDateBinding(
                                    continueBtn,
                                    viewFlipper,
                                    view as ConstraintLayout,
                                    dobET,
                                    dateTIL,
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun updateContinueButton() {
        binding?.run {
            // Enabled only for non-empty text: "" has length 0, and 0 > 0 is false, so the button
            // is disabled, while any single character enables it; if binding is null nothing
            // changes.
            continueBtn.isEnabled =
                dobET.text
                    .toString()
                    .length > DEFAULT_VALUE
        }
    }
}
