package app.listeners2

import android.view.View
import app.databinding.BirthDateBinding
import app.network.error.DateTimeUtils
import com.pelnora.melvovan.data.model.Recipient
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.RecipientsAdapter
import com.pelnora.melvovan.ui.user_profile_setup.SetBirthDateFragment

/**
 * Click listener whose action is picked by [kind]: 0 forwards a recipient action to the
 * recipients adapter, anything else stores the entered birth date on the fragment.
 */
class DelegatingClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    /**
     * first and second must have the types expected for kind. A mismatch surfaces as a
     * ClassCastException at click time, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = first as RecipientsAdapter
                val recipient = second as Recipient
                adapter.listener.onActionClick(recipient)
            }
            else -> {
                val binding = first as BirthDateBinding
                val fragment = second as SetBirthDateFragment
                // Even an empty field is passed on to formatDate. Nothing here checks the text
                // first.
                val birthDate = binding.etBirthDate.text.toString()
                fragment.viewModel.updateField(
                    3,
                    DateTimeUtils.formatDate(birthDate, "yyyy-MM-dd", "d MMM yyyy", false).toString()
                )
            }
        }
    }
}

/** The date of birth field, and the view model's field update, under the names used above. */
private val BirthDateBinding.etBirthDate get() = dobET
private fun app.profilesetup.OnboardingViewModel.updateField(updatedKey: Int, updatedInfo: String?) =
    updateProfileField(updatedKey, updatedInfo)
