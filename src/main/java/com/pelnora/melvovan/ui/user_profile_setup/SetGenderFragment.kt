/*
 * Runs the gender step of profile setup as four title-and-checkbox options and preselects one from
 * the activity-scoped OnboardingViewModel's personalInfo. onViewCreated first checks and styles
 * that option and disables it through setOptionsEnabled. Only after that does it attach
 * GenderCheckedListener and MultiClickListener to every option and GenderClickListener to the
 * continue button, so the initial check happens before any change listener exists.
 * selectedCheckBox is the state shared between this setup, setOptionsEnabled and
 * updateContinueButton. Observers on uiStateView, loadedEvent and navigationEvents are registered
 * last, and createBinding throws if any required view is missing, including each included option
 * layout.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import app.conversations.MultiClickListener
import app.databinding.CheckBoxTitleBinding
import app.databinding.SetGenderBinding
import androidx.core.content.ContextCompat
import app.profilesetup.GenderCheckedListener
import app.profilesetup.GenderClickListener
import app.profilesetup.OnboardingViewModel
import app.profilesetup.ProfileStateObserver
import app.profilesetup.SetGenderErrorHandler
import app.profilesetup.SetGenderNavigator
import androidx.viewbinding.ViewBindings

class SetGenderFragment : BaseFragment<SetGenderBinding>() {
    /**
     * Declared without a factory, so it goes through the activity's default view-model factory
     * unless an instance of this class already exists in the activity scope.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * Holds the CheckBox of the chosen option; setOptionsEnabled and updateContinueButton both
     * read it, and null means no option is chosen.
     */
    var selectedCheckBox: CheckBox? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as UserProfileSetUpActivity).userProfileSetupComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            maleCb.title.text = getString(R.string.male)
            femaleCb.title.text = getString(R.string.female)
            otherCb.title.text = getString(R.string.other)
            notToSayCb.title.text = getString(R.string.not_know)

            // Gender codes map to options: "M" to male, "F" to female, "O" to other and
            // "NOT_KNOWN" to the not-to-say option. A null personalInfo, a null gender or any
            // other code such as "X" gives null, and the elvis then falls back to the male
            // checkbox, so selectedCheckBox is non-null after this assignment.
            selectedCheckBox =
                when (viewModel.personalInfo?.gender) {
                    "M" -> maleCb.checkBox
                    "F" -> femaleCb.checkBox
                    "O" -> otherCb.checkBox
                    "NOT_KNOWN" -> notToSayCb.checkBox
                    else -> null
                } ?: maleCb.checkBox

            selectedCheckBox?.let {
                selectedCheckBox = it
                // Checked here, before bindOptionListeners runs further down, so no
                // GenderCheckedListener is attached yet to react to this initial check.
                it.isChecked = true

                // Only the selected option gets the outlined background and the primary-variant
                // title colour; the other three keep their layout styling.
                when (it) {
                    maleCb.checkBox -> {
                        maleCb.content.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_outlined_round_4,
                            )
                        maleCb.title.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimaryVariant,
                            ),
                        )
                    }

                    femaleCb.checkBox -> {
                        femaleCb.content.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_outlined_round_4,
                            )
                        femaleCb.title.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimaryVariant,
                            ),
                        )
                    }

                    otherCb.checkBox -> {
                        otherCb.content.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_outlined_round_4,
                            )
                        otherCb.title.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimaryVariant,
                            ),
                        )
                    }

                    notToSayCb.checkBox -> {
                        notToSayCb.content.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_outlined_round_4,
                            )
                        notToSayCb.title.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimaryVariant,
                            ),
                        )
                    }
                }
            }

            // selectedCheckBox was just set to a non-null box, so this call enables continue.
            updateContinueButton()
            // Disables just the preselected option's checkbox and title; for example, gender "F"
            // disables femaleCb while the male, other and not-to-say options stay enabled.
            setOptionsEnabled(false)
        }

        binding?.run {
            // Every option gets the same pair of listeners, built in bindOptionListeners.
            bindOptionListeners(maleCb)
            bindOptionListeners(femaleCb)
            bindOptionListeners(otherCb)
            bindOptionListeners(notToSayCb)
            continueBtn.setOnClickListener(
                GenderClickListener(
                    this@SetGenderFragment,
                    this,
                ),
            )
        }

        // Event handlers and functions
        binding?.run {
            // These observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed and are added again on the next onViewCreated.
            viewModel.uiStateView.observe(
                viewLifecycleOwner,
                ProfileStateObserver(this),
            )
            viewModel.loadedEvent.observe(
                viewLifecycleOwner,
                SetGenderNavigator(this@SetGenderFragment),
            )
            viewModel.navigationEvents.observe(
                viewLifecycleOwner,
                SetGenderErrorHandler(this@SetGenderFragment),
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SetGenderBinding {
        val view = inflater.inflate(R.layout.fragment_set_gender, container, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.continueBtn
        // missingId is updated before each lookup, so the first absent view is the one named in
        // the exception; the options are looked up in the order female, male, not-to-say, other.
        val continueBtn = ViewBindings.findChildViewById(view, R.id.continueBtn) as Button?
        if (continueBtn != null) {
            missingId = R.id.femaleCb
            val femaleView: View? = ViewBindings.findChildViewById(view, R.id.femaleCb)
            if (femaleView != null) {
                // Each option is an included layout bound to its own CheckBoxTitleBinding, which
                // gives access to its checkBox, title and content views.
                val femaleCb = CheckBoxTitleBinding.bind(femaleView)
                missingId = R.id.maleCb
                val maleView: View? = ViewBindings.findChildViewById(view, R.id.maleCb)
                if (maleView != null) {
                    val maleCb = CheckBoxTitleBinding.bind(maleView)
                    missingId = R.id.notToSayCb
                    val notToSayView: View? = ViewBindings.findChildViewById(view, R.id.notToSayCb)
                    if (notToSayView != null) {
                        val notToSayCb = CheckBoxTitleBinding.bind(notToSayView)
                        missingId = R.id.otherCb
                        val otherView: View? = ViewBindings.findChildViewById(view, R.id.otherCb)
                        if (otherView != null) {
                            val otherCb = CheckBoxTitleBinding.bind(otherView)
                            missingId = R.id.setSubTitleTv
                            // The two title views are only checked for presence; they are not
                            // passed into SetGenderBinding.
                            if ((ViewBindings.findChildViewById(view, R.id.setSubTitleTv) as TextView?) != null) {
                                missingId = R.id.setTitleTv
                                if ((ViewBindings.findChildViewById(view, R.id.setTitleTv) as TextView?) != null) {
                                    missingId = R.id.viewFlipper
                                    val viewFlipper = ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper?
                                    if (viewFlipper != null) {
                                        // The root is cast to ConstraintLayout, which throws
                                        // ClassCastException for any other root type.
                                        return SetGenderBinding(
                                            view as ConstraintLayout,
                                            continueBtn,
                                            femaleCb,
                                            maleCb,
                                            notToSayCb,
                                            otherCb,
                                            viewFlipper,
                                        )
                                    }
                                }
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
        // Enabled exactly when an option is chosen; the ?. chain leaves the button untouched when
        // binding is null.
        binding?.continueBtn?.isEnabled =
            selectedCheckBox != null
    }

    private fun bindOptionListeners(itemBinding: CheckBoxTitleBinding) {
        // The checked-change listener receives the option's binding and this fragment; it is
        // attached only after the initial check in onViewCreated, so it sees later changes only.
        itemBinding.checkBox.setOnCheckedChangeListener(
            GenderCheckedListener(
                itemBinding,
                this@SetGenderFragment,
            ),
        )
        // Title clicks go to MultiClickListener, which is given the option's binding and the
        // argument 2.
        itemBinding.title.setOnClickListener(
            MultiClickListener(itemBinding, 2),
        )
    }

    fun setOptionsEnabled(enabled: Boolean) {
        // View equality is object identity, so only the exact box stored in selectedCheckBox
        // matches; if selectedCheckBox is null or is none of the four boxes, nothing is changed.
        binding?.run {
            // Only the currently selected option is toggled
            if (selectedCheckBox == maleCb.checkBox) {
                maleCb.checkBox.isEnabled = enabled
                maleCb.title.isEnabled = enabled
            } else if (selectedCheckBox == femaleCb.checkBox) {
                femaleCb.checkBox.isEnabled = enabled
                femaleCb.title.isEnabled = enabled
            } else if (selectedCheckBox == otherCb.checkBox) {
                otherCb.checkBox.isEnabled = enabled
                otherCb.title.isEnabled = enabled
            } else if (selectedCheckBox == notToSayCb.checkBox) {
                notToSayCb.checkBox.isEnabled = enabled
                notToSayCb.title.isEnabled = enabled
            }
        }
    }
}
