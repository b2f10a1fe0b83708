/*
 * Handles the edit, open and delete actions from the dependents list for a DependentsFragment.
 * Edit and open hand the chosen dependent to navigation from that fragment's nav controller.
 * Delete first asks for confirmation in a dialog whose listener gets the fragment and the
 * dependent's id.
 */
package com.pelnora.melvovan.ui.main.account.dependents

import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent
import app.dialogs.ErrorDialog
import app.dependents2.ActionToViewDependentsFragment
import app.dependents2.DeleteDependentListener
import app.dependents2.navigateToAddNewDependent
import app.network.error.navigateIfPresent

class DependentActionListener(val fragment:DependentsFragment): DependentsAdapter.DependentActionListener{
    override fun onEditClick(dependent: Dependent) {
        fragment.findNavController().navigateIfPresent(navigateToAddNewDependent(isDeleting = true, dependent = dependent))
    }

    override fun onItemClick(dependent: Dependent) {
        fragment.findNavController().navigateIfPresent(ActionToViewDependentsFragment(dependent))
    }
    override fun onDeleteClick(dependentId: String) {
        // The delete itself is left to DeleteDependentListener. requireContext throws if the
        // fragment is detached, so this must run while it is attached.
        val deleteDialog = ErrorDialog(
            context = fragment.requireContext(),
            titleRes =  R.string.delete_dependent_confirmation_title,
            positiveTextRes = R.string.yes,
            negativeTextRes = R.string.no,
            iconRes = R.drawable.ic_warning,
            message = fragment.getString(R.string.delete_dependent_confirmation_subtitle),
            listener = DeleteDependentListener(fragment, dependentId)
        )
        deleteDialog.show()
    }
}
