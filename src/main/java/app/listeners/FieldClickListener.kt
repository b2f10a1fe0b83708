/*
 * Handles clicks for several screens, branching on an action index fixed at construction. The
 * target is cast to the type each branch expects, so a mismatched target and action throws
 * ClassCastException at click time.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment
import com.pelnora.melvovan.ui.onboarding.register.SignUpFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.SignatureActivity

// One listener class shared by several screens; the action index picks the behaviour.
class FieldClickListener(val target: Any, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val editText = target as ClearableFieldHost
                // When the host has no input field, nothing is cleared and refreshState is not
                // called.
                editText.inputField?.let { field ->
                    field.text?.clear()
                    // refreshState runs after the clear, so it sees the empty field.
                    editText.refreshState()
                }
            }

            1 -> {
                val fragment = target as ChangeEnrollmentOptionFragment
                // The selected plan is a pair; its second element's id is sent, or an empty string
                // when nothing is selected.
                val selectedPlanOrId = fragment.viewModel.selectedPlan.value
                fragment.viewModel.submitEnrolment(
                    fragment.navArgs.benefit.benefitId,
                    fragment.navArgs.benefit.planOptedId, selectedPlanOrId?.second?.id ?: ""
                )
            }

            2 -> {
                val fragment = target as SignUpFragment
                // The page address is passed to the web view activity in the "url" extra.
                fragment.startActivity(Intent(fragment.context, WebViewActivity::class.java).putExtra("url", "https://synapsefi.com/privacy"))
            }

            else -> {
                (target as SignatureActivity).finish()
            }
        }
    }

}
