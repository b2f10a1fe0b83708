/*
 * Shows the remote deposit capture disclosures as a bottom sheet with five points and an optional
 * agree button. The base class gets its binding from createBinding, and onViewCreated casts it to
 * FragmentRdcDisclosuresBinding to fill the text views. onCreate sets the sheet style before
 * onCreateDialog builds the dialog and attaches BottomSheetShowListener.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.rdc_disclosures

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentRdcDisclosuresBinding
import app.listeners3.NavigationClickListener
import app.network.error.createColoredText
import app.ui.base.BaseBottomSheetFragment
import app.ui.disclosures.BottomSheetShowListener
import app.ui.disclosures.RdcDisclosuresFragmentArgs
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class RDCDisclosuresFragment : BaseBottomSheetFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * Holds the navigation arguments, resolved lazily from the fragment's arguments on first
     * access.
     */
    private val viewModel by navArgs<RdcDisclosuresFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The cast requires the base dialog to be a BottomSheetDialog, otherwise it throws
            // ClassCastException.
            setOnShowListener(BottomSheetShowListener(this as BottomSheetDialog))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, which runs before onCreateDialog, so the dialog is built
        // with it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no text, visibility or listener is applied.
        binding?.also {
            it as FragmentRdcDisclosuresBinding

// All five points pass the same arguments, 0, 10 and R.color.colorAccent, to createColoredText.
val textSt1 = getString(R.string.remote_deposit_capture_msg).createColoredText(0, 10, R.color.colorAccent)
            it.point1Tv.text = textSt1

val textSt2 = getString(R.string.necessary_endorsement_msg).createColoredText(0, 10, R.color.colorAccent)
            it.point2Tv.text = textSt2

val textSt3 = getString(R.string.cut_off_time_text_msg).createColoredText(0, 10, R.color.colorAccent)
            it.point3Tv.text = textSt3

val textSt4 = getString(R.string.availability_text_msg).createColoredText(0, 10, R.color.colorAccent)
            it.point4Tv.text = textSt4

val textSt5 = getString(R.string.longer_delays).createColoredText(0, 10, R.color.colorAccent)
            it.point5Tv.text = textSt5

            it.agreeBtn.apply {
                // The nav argument showSubmitBtn decides visibility, so a read-only opening of the
                // disclosures has no agree action.
                visibility = if (viewModel.showSubmitBtn) View.VISIBLE else View.GONE
                // The tap is handed to NavigationClickListener with code 1.
                setOnClickListener(
                    NavigationClickListener(this@RDCDisclosuresFragment, 1)
                )
            }
        }

    }

    /**
     * attachToRoot is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentRdcDisclosuresBinding.inflate(inflater, container, false)
}
