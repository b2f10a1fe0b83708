/*
 * Applies a chosen JobCategory by storing it as the filter's job title, skipped when filter is
 * null. The search input always shows it as "name (code)".
 */
package app.shifts.ui

import app.databinding.FilterFormBinding
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

class JobCategorySelector(private val activity: FilterActivity, private val binding: FilterFormBinding) :
    (JobCategory) -> Unit {
    override fun invoke(category: JobCategory) {
        activity.filter?.jobTitle = category
        binding.searchInput.setText("${category.name} (${category.code})")
    }
}
