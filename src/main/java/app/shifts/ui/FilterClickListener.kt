/*
 * Handles two kinds of click, chosen by kind, with target and extra cast to that kind's types.
 * Kind 0 opens a job category bottom sheet from a FilterActivity and passes the selection to
 * JobCategorySelector along with the filter form binding. Any other kind asks a
 * PreScreeningFormFragment's view model to select the given attachment type.
 */
package app.shifts.ui

import android.view.View
import app.databinding.FilterFormBinding
import app.dialogs.JobCategoryBottomSheet
import app.network.error.AttachmentType
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.FilterActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class FilterClickListener(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target or extra of the wrong type throws ClassCastException here.
                val activity = target as FilterActivity
                val binding = extra as FilterFormBinding
                JobCategoryBottomSheet.newInstance(
                    activity.getString(R.string.search_job_category),
                    activity.jobCategories
                ).apply {
                    onCategorySelected =
                        JobCategorySelector(activity, binding)
                }.show(activity.supportFragmentManager, null)

            }
            else -> {
                val fragment = target as PreScreeningFormFragment
                val attachmentType = extra as AttachmentType
                fragment.viewModel.selectAttachment(attachmentType)

            }
        }
    }
}
