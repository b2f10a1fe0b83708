/*
 * Shows the suggestion list when a non-empty list arrives while the keyword field has focus. An
 * empty list or an unfocused field leaves the visibility as it is, so it never hides the list.
 */
package app.shifts.ui

import android.view.View
import app.databinding.FilterFormBinding
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

class SuggestionsVisibilityHandler(private val activity: FilterActivity, private val binding: FilterFormBinding) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        if (list.isNotEmpty()) {
            if (binding.keywordEdit.hasFocus()) {
                binding.suggestions.visibility = View.VISIBLE
            }
        }
    }
}
