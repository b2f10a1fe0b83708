/*
 * Shows the suggestions while the watched view has focus and removes them from the layout when
 * focus leaves.
 */
package app.address.handlers

import android.view.View
import app.databinding.LocateAddressBinding

class SuggestionsFocusListener(private val binding: LocateAddressBinding): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.suggestions.visibility = when(hasFocus) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
