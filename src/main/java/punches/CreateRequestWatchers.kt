package punches

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment

/**
 * Watches one field of the create-request form: each change clears that field's error and
 * re-checks whether the request can be confirmed.
 */
open class FormFieldWatcher(private val fragment: CreateRequestFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.updateConfirmButton()
    }
}

class ClockInTextWatcher(fragment: CreateRequestFragment) : FormFieldWatcher(fragment)

class ClockOutTextWatcher(fragment: CreateRequestFragment) : FormFieldWatcher(fragment)

class SupervisorTextWatcher(fragment: CreateRequestFragment) : FormFieldWatcher(fragment)

class NotesTextWatcher(fragment: CreateRequestFragment) : FormFieldWatcher(fragment)

/** The clock-out field: drops focus and the keyboard, then asks for the clock-out day and time. */
class ClockOutClickListener(private val fragment: CreateRequestFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding?.root?.focusedChild?.clearFocus()
        fragment.hideKeyboard()
        fragment.showDatePicker(false, false, type == 0)
    }
}
