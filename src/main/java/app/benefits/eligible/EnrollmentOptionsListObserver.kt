/*
 * Hands the enrolment options to the fragment's adapter, and shows the title, list and action
 * button once at least one option exists.
 */
package app.benefits.eligible

import androidx.core.view.isVisible
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment
import app.databinding.FragmentEnrollmentOptionsBinding

class EnrollmentOptionsListObserver(
    private val binding: FragmentEnrollmentOptionsBinding,
    private val fragment: EnrollmentOptionsFragment,
) : (List<EnrolmentOption>?) -> Unit {
    override fun invoke(options: List<EnrolmentOption>?) {
        fragment.adapter.submitList(options)
        // A null or empty list leaves these views as they were. Nothing here hides them; the
        // Loading branch of EnrollmentOptionsStateObserver does that.
        if (!options.isNullOrEmpty()) {
            binding.titleTv.isVisible = true
            binding.enrolmentOptionsRv.isVisible = true
            binding.optionActionBtnLv.isVisible = true
        }
    }
}
