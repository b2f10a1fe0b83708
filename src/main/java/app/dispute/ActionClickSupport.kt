package app.dispute

import app.banking.debitcard.DebitCardDetailsViewModel
import app.databinding.CardNoteBinding
import app.databinding.DebitCardBinding
import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment

// ActionClickListener's names for members that stand under other names.

/** The card-note field block (layout card_note) inside the debit card screen. */
internal val DebitCardBinding.noteLayout get() = CardNoteBinding.bind(root.findViewById<View>(R.id.noteLayout)!!)

internal val MelvovanBankDebitCardFragment.mBankDebitCardMange get() = viewModel

/** Saves the card's note with the debit card's other updatable fields. */
internal suspend fun DebitCardDetailsViewModel.updateCardNote(note: String) = repository.updateCardControls(mapOf("note" to note))

/** The DOB-style date picker (no date preset), under the argument names the form click uses. */
internal fun createDatePicker(date: String?, isPrefilled: Boolean, showCalender: Boolean) =
    app.network.error.createDatePicker(date, isPrefilled, showCalender)
