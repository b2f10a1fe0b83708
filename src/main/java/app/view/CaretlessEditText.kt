/*
 * A numeric EditText with no caret, no background and transparent text. Its selection is forced
 * back to the end whenever it moves, so typing always appends.
 */
package app.view

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.melvovan.nurseapp.R

class CaretlessEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        isCursorVisible = false
        setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.transparent))
        setBackgroundDrawable(null)
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    // Keeps the selection pinned to the end of the text
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val txt = text
        // Calling setSelection re-enters this method, and on that second call both ends equal the
        // length, so it reaches super; for example, tapping at 2 in "1234" resets the selection to
        // 4,4.
        if (txt != null && (selStart != txt.length || selEnd != txt.length)) {
            setSelection(txt.length, txt.length)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
