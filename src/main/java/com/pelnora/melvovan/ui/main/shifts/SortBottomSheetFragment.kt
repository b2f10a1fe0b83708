/*
 * Shows a bottom sheet for choosing the shift-search sort order, backed by the
 * ShiftSearchViewModel shared across the home_nav graph. The style is set in onCreate, the dialog
 * gets an expand-on-show listener, and then onViewCreated builds the content. It shows the
 * nearest-first and highest-paid rows only for the "EN" nurse type, and hides every check image
 * except the one for the current sortOption. Each row gets a click listener that receives the
 * binding and this fragment, which exposes dismissSheet so the listener can close the sheet.
 */
package com.pelnora.melvovan.ui.main.shifts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SortBottomSheetBinding
import app.shifts.ui.BottomSheetExpandListener
import app.shifts.ui.ViewClickDispatcher as HighestPaidClickListener
import app.shifts.ui.MostRecentClickListener
import app.shifts.ui.ShiftSearchViewModel
import app.shifts.ui.SortOptionClickListener

class SortBottomSheetFragment : BaseBottomSheetFragment<ViewBinding>() {

    /**
     * Scoped to the home_nav navigation graph, so this is the same ViewModel instance that other
     * destinations in that graph use, and the chosen sort option outlives this sheet.
     */
    val viewModel: ShiftSearchViewModel by navGraphViewModels(R.id.home_nav)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class creates a BottomSheetDialog; the listener acts only once
        // the dialog is shown.
        dialog.setOnShowListener(BottomSheetExpandListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog, or the style is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as SortBottomSheetBinding?)?.apply {
            nearestFirstLayout.isVisible = viewModel.preferences.nurseType == "EN"
            highestPaidLayout.isVisible =  viewModel.preferences.nurseType == "EN"

            // The match is on the pair's first value against localized strings; a null value or
            // any other text falls to the else branch, so with nothing chosen yet the highest-paid
            // check stays visible.
            when (viewModel.sortOption.value?.first) {
                getString(R.string.nearest_first) -> {
                    highestPaidCheckImg.isGone = true
                    mostRecentCheckImg.isGone = true
                }
                getString(R.string.most_recent) -> {
                    highestPaidCheckImg.isGone = true
                    nearestCheckImg.isGone = true
                }
                else -> {
                    mostRecentCheckImg.isGone = true
                    nearestCheckImg.isGone = true
                }
            }
        }
        (binding as SortBottomSheetBinding?)?.apply {
            nearestFirstLayout.setOnClickListener(SortOptionClickListener(this, this@SortBottomSheetFragment))
            highestPaidLayout.setOnClickListener(HighestPaidClickListener(0, this, this@SortBottomSheetFragment))
            mostRecentLayout.setOnClickListener(MostRecentClickListener(this, this@SortBottomSheetFragment))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SortBottomSheetBinding.inflate(inflater, container, false)
    }

    /**
     * Public so the row click listeners can close the sheet after a choice.
     */
    fun dismissSheet() = dismiss()
}
