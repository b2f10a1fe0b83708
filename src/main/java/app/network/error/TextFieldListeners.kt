package app.network.error

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

/** addTextWatcher's watcher: passes the field's text to [afterChange] after every edit. */
class DismissClickHandler(private val field: TextInputEditText, private val afterChange: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = afterChange(field.text?.toString().orEmpty())
}

/** addTextWatcher's focus listener: hides the keyboard when the field loses focus, unless [keepKeyboard]. */
class SheetFragment(private val keepKeyboard: Boolean, private val field: TextInputEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus || keepKeyboard) return
        val imm = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(field.windowToken, 0)
    }
}

/** The time zones getTimeZoneAbbreviation names, in TimeZoneResolver's order (ordinal + 1). */
enum class AppTimeZone {
    DENVER, BUENOS_AIRES, SAO_PAULO, NEW_YORK, ST_JOHNS, CHICAGO, JUNEAU, HALIFAX, LOS_ANGELES, LIMA, BOGOTA, PHOENIX, SANTIAGO;

    val id: String get() = TimeZoneResolver.zoneIdFor(ordinal + 1)
}
