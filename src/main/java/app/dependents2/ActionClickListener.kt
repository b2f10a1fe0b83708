/*
 * Routes a click to one of three actions chosen by kind: a dependent delete callback, filling the
 * instant-pay amount field, or opening a date picker for the pre-screening form. target and
 * payload are cast to the types that kind expects. A mismatched pairing therefore throws
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package app.dependents2

import android.view.View
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.ui.main.account.dependents.DependentsAdapter
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import app.databinding.InstantPayBinding
import app.databinding.PreScreeningFormBinding
import app.dalvarex.forms.DateTextUpdater

// kind selects which target/payload pair this listener serves
class ActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any) : View.OnClickListener{

    override fun onClick(v: View) {

        // Only 0 and 1 are fixed codes; every other value, negatives included, falls to the
        // date-picker branch.
        when (kind) {
            0 ->

                (target as DependentsAdapter).listener.onDeleteClick(payload.let { 
                    
                    (it as Dependent).id
                })

            1 ->
            
                (target as InstantPayBinding).let {

                    it.percentText.setText((payload as InstantPayHomeFragment).let { 

                            instantPayHomeFragment ->

                        instantPayHomeFragment.percentOfCredit(20)
                    })
                }
            
            else ->

                (target as PreScreeningFormFragment).let {

                    // Focus is cleared and the keyboard hidden before the picker opens. If there
                    // is no binding or no focused child, the safe calls skip the clear.
                    it.binding?.rootLayout?.focusedChild?.clearFocus()

                    it.hideKeyboard()

                    it.showDatePicker(DateTextUpdater(payload as PreScreeningFormBinding), true)
                }
        }
    }


}

/** The amount field the percent buttons fill. */
private val InstantPayBinding.percentText get() = enterAmountTv
