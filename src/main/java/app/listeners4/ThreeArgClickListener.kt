/*
 * Runs one of three click actions chosen by the integer callback, after casting presenterC and
 * viewHolderC to the pair that branch expects. Branch 0 marks a selected shift in
 * MissedPunchesAdapter. Branch 1 hands a Shift to MyShiftsAdapter's listener. Any other value
 * opens a country code picker for the phone sign-in screen.
 */
package app.listeners4

import android.view.View
import app.databinding.FragmentSignInSignUpWithPhoneBinding
import app.dialogs.CountryCodeDialog
import app.auth.phone.CountrySelectedLambda
import app.home.actions.MyShiftsAdapter
import cymevio.CymeVioSelectedShift
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesAdapter
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment

/**
 * The same pattern as ActionClickListener3, with a second payload. viewHolderC must match the
 * branch: a CymeVioSelectedShift, a Shift, or a FragmentSignInSignUpWithPhoneBinding.
 */
class ThreeArgClickListener(
    private val callback: Int,
    private val presenterC: Any,
    private val viewHolderC: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (callback) {
            0 -> with(presenterC as MissedPunchesAdapter) {
                selectedId = (viewHolderC as CymeVioSelectedShift).id
                // viewHolderC is smart-cast by the line above, so its id and the shift itself go
                // to onSelect, where ActionClickListener3 passes a literal id and null.
                listener.onSelect(viewHolderC.id, viewHolderC)
                notifyDataSetChanged()
            }

            1 -> with(presenterC as MyShiftsAdapter) {
                listener.onShiftClick((viewHolderC as Shift))
            }

            else -> {
                val fragment = presenterC as SignInSignUpWithPhoneFragment
                val binding = viewHolderC as FragmentSignInSignUpWithPhoneBinding
                val countryCodeDialog = CountryCodeDialog()
                // The callback is attached before show, so a picked country reaches
                // CountrySelectedLambda together with the binding and the fragment.
                countryCodeDialog.onCountrySelected = CountrySelectedLambda(binding, fragment)
                // Showing the dialog through childFragmentManager ties it to the sign-in fragment
                // rather than to the activity.
                countryCodeDialog.show(fragment.childFragmentManager, "COUNTRY_CODE")
            }
        }
    }
}
