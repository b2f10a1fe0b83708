/*
 * Dispatches a click by caseIndex: request a new debit card from the bank home, dismiss the
 * apply-shift dialog, or pick a country code on personal details. The target is cast to that
 * case's fragment, and any index other than 0 or 1 reaches the country-code branch.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardActivity
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import app.dialogs.CountryCodeDialog
import app.shiftdetails.handlers.ApplyShiftFragment

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class RequestDebitCardClickHandler(
        val target: Fragment,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                val intent = Intent(t.requireContext(), RequestDebitCardActivity::class.java)
                // re_issue false marks a first request. The activity starts through the nullable
                // context, so if the fragment is detached the click does nothing.
                intent.putExtra("re_issue", false)
                t.context?.startActivity(intent)
            }
            1 -> {
                val t = target as ApplyShiftFragment
                t.dismiss()
            }
            else -> {
                val t = target as PersonalDetailsFragment
                val d = CountryCodeDialog()
                // The selected country reaches the fragment through CountrySelectListener wrapping
                // it. The dialog is shown in the child fragment manager under the COUNTRY_CODE
                // tag.
                d.onCountrySelected = PersonalDetailsFragment.CountrySelectListener(t)
                d.show(t.childFragmentManager, "COUNTRY_CODE")
            }
        }
    }
}
