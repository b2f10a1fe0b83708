/*
 * Forwards each selection change from the status adapter to the fragment's apply-button update.
 */
package com.pelnora.melvovan.ui.onboarding.multiple_profile.filter

class FilterSelectionListener(
    private val fragment: MultipleProfileFilterFragment
) : FilterStatusAdapter.SelectionChangeListener {

    override fun onSelectionChanged() {
        fragment.updateApplyButton()
    }
}
