/*
 * Shows the shift-requests list inside a bottom sheet: a full-size container built in code hosts a
 * ShiftRequestsFragment added once as a child.
 */
package com.pelnora.melvovan.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

/** The home banner's shift requests: the requests list (ShiftRequestsFragment) in a bottom sheet. */
class RequestsBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply {
            // The id is generated at runtime because the view is built in code, and the child
            // transaction needs an id to place its fragment.
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the list by itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, ShiftRequestsFragment()).commit()
        }
    }

    companion object {
        const val CLASS_NAME = "RequestsBottomSheet"
    }
}
