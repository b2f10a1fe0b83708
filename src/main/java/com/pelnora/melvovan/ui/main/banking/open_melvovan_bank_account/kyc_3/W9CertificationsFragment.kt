/*
 * Builds and runs a bottom sheet that holds a terms checkbox, a proceed button and a ViewFlipper,
 * all tied to the activity-wide KycViewModel. createBinding inflates the layout and checks that
 * every required view exists before it returns a FragmentW9CertificationsBinding. onViewCreated
 * works only when binding holds that type. It wires the checkbox and the button, then observes the
 * view model's actionState and submitError for as long as the view lives. The dialog expands
 * through BottomSheetExpander when it is shown.
 */
package com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.FragmentW9CertificationsBinding
import app.chat2.SwitchClickListener
import app.feature.KycViewModel
import app.kyc.govtdocs.BottomSheetExpander
import app.kyc.govtdocs.CheckboxEnabler
import app.kyc.govtdocs.LoadingStateHandler
import app.kyc.govtdocs.W9SuccessDialogFunction

class W9CertificationsFragment : BaseBottomSheetFragment<ViewBinding>() {

    /**
     * The view model is scoped to the host activity, so any fragment of that activity using
     * activityViewModels gets this same instance and its LiveData.
     */
    val viewModel: KycViewModel by activityViewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The cast throws a ClassCastException if the base class ever returns a Dialog that is not a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setOnShowListener(BottomSheetExpander(this as BottomSheetDialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentW9CertificationsBinding?)?.let { binding ->
            binding.termsAndPrivacyCb.setOnCheckedChangeListener(CheckboxEnabler(binding))

            // A new SwitchClickListener is built on each click and given this fragment, the fixed
            // argument 3 and the clicked view.
            binding.proceedBtn.setOnClickListener {
                SwitchClickListener(this, 3).onClick(it)
            }
        }

        (binding as FragmentW9CertificationsBinding?)?.let {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
            // handlers never touch a binding that is gone.
            viewModel.actionState.observe(viewLifecycleOwner, LoadingStateHandler(it))
            viewModel.submitError.observe(viewLifecycleOwner, W9SuccessDialogFunction(this))
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_w9_certifications, parent, false)
        // Every required view must be present; the first missing one is reported by name.
        var id = R.id.bullet1
        // id always names the view currently being checked, so it identifies the first missing one
        // when the chain falls through. For example, with bullet3 absent, id ends as R.id.bullet3
        // and that name is thrown.
        if (ViewBindings.findChildViewById<View>(view, R.id.bullet1) != null) {
            id = R.id.bullet2
            if (ViewBindings.findChildViewById<View>(view, R.id.bullet2) != null) {
                id = R.id.bullet3
                if (ViewBindings.findChildViewById<View>(view, R.id.bullet3) != null) {
                    id = R.id.labelTv
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.labelTv) != null) {
                        id = R.id.point1Tv
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.point1Tv) != null) {
                            id = R.id.point2Tv
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.point2Tv) != null) {
                                id = R.id.point3Tv
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.point3Tv) != null) {
                                    id = R.id.point4Tv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.point4Tv) != null) {
                                        id = R.id.proceedBtn
                                        // Only the button, checkbox and flipper are kept in the
                                        // binding; the bullets and text views are checked for
                                        // presence but not stored.
                                        val button = ViewBindings.findChildViewById<Button>(view, R.id.proceedBtn)
                                        if (button != null) {
                                            id = R.id.termsAndPrivacyCb
                                            val box = ViewBindings.findChildViewById<CheckBox>(view, R.id.termsAndPrivacyCb)
                                            if (box != null) {
                                                id = R.id.viewFlipper
                                                val flipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                                if (flipper != null) {
                                                    // The root must be a LinearLayout; any other root
                                                    // type makes this cast throw.
                                                    return FragmentW9CertificationsBinding(view as LinearLayout, button, box, flipper)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full form, package:type/entry, so the message names the
        // exact missing ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
