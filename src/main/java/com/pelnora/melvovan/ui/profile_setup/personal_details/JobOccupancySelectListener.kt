package com.pelnora.melvovan.ui.profile_setup.personal_details

import app.dialogs.JobCategoryBottomSheet
import com.pelnora.melvovan.data.model.JobCategory

/** The occupation picked in the sheet [PersonalDetailsFragment] shows goes to that fragment's view model, and the sheet closes (it leaves closing to its listener). */
class JobOccupancySelectListener : JobCategoryBottomSheet.HostedListener() {
    override fun invoke(occupancy: JobCategory) {
        (sheet?.parentFragment as? PersonalDetailsFragment)?.personalDetailsViewModel?.setOccupancy(occupancy)
        sheet?.dismiss()
    }
}
