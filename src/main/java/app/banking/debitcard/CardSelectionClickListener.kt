/*
 * Click handler for the first card option: shows view1, hides view2, sets the fragment's
 * selectedCard to 1 and refreshes its button state.
 */
package app.banking.debitcard

import android.view.View
import app.databinding.CardSelectorBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.ChooseDebitCardFragment

class CardSelectionClickListener(
    private val binding: CardSelectorBinding,
    private val fragment: ChooseDebitCardFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.apply {
            view1.visibility = View.VISIBLE
            view2.visibility = View.GONE
            fragment.selectedCard = 1
            // Called after the assignment, so it runs with the new selection in place.
            fragment.updateButtonState()
        }
    }
}
