/*
 * When the anchor's dropdown is dismissed, clears focus from the view two parents up, which must
 * be a TextInputLayout or the cast throws.
 */
package app.network.error

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class DismissFocusClearListener(val anchorView: AutoCompleteTextView) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        val layout = anchorView.parent.parent as TextInputLayout
        layout.clearFocus()
    }
}
