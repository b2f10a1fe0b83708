/*
 * Shows the suggestion list while the watched view has focus and hides it as soon as focus leaves.
 */
package app.address.ui

import android.view.View
import app.databinding.SuggestionsBinding

class SuggestionsFocusListener(
    private val binding: SuggestionsBinding,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        binding.suggestions.visibility =
            if (hasFocus) View.VISIBLE else View.GONE
    }

}
