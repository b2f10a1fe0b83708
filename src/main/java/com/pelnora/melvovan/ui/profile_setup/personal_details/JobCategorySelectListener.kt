package com.pelnora.melvovan.ui.profile_setup.personal_details

import app.dialogs.JobCategoryBottomSheet
import com.pelnora.melvovan.data.model.JobCategory

/** The job category picked in the sheet [PersonalDetailsFragment] shows goes to that fragment's view model, and the sheet closes (it leaves closing to its listener). */
class JobCategorySelectListener : JobCategoryBottomSheet.HostedListener() {
    override fun invoke(category: JobCategory) {
        (sheet?.parentFragment as? PersonalDetailsFragment)?.personalDetailsViewModel?.setJobCategory(category)
        sheet?.dismiss()
    }
}
