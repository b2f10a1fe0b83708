package app.listeners4

import android.view.View
import app.databinding.EditMissedPunchesBinding
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment

/**
 * Listener to submit punch details to viewModel.
 *
 * @property fragment Fragment hosting the view model.
 * @property binding Binding containing views with data to submit.
 */
class PunchSubmitClickListener(
    private val fragment: EditMissedPunchesFragment,
    private val binding: EditMissedPunchesBinding
) : View.OnClickListener {

    /**
     * Submits the punch details through the view model.
     */
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        // The punch id comes from the navigation arguments. Supervisor id and comment are trimmed
        // of surrounding whitespace before submitting.
        viewModel.submitPunches(
            punchId = fragment.args.value.cymeVioDetails.id,
            supervisorId = binding.supervisorEt.text.trim().toString(),
            comment = binding.reasonEt.text?.trim().toString()
        )
    }
}
