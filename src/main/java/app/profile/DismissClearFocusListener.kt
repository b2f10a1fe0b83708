/*
 * When the job title's drop-down list closes, removes focus from the job title field.
 */
package app.profile

import android.widget.AutoCompleteTextView
import app.databinding.PersonalDetailsBinding

class DismissClearFocusListener(private val binding: PersonalDetailsBinding) :
    AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.jobTitle.clearFocus()
    }
}
