/*
 * Watches the category search field and refreshes the fragment's list after each edit. Non-empty
 * text filters the adapter, and empty text restores the full list. The continue button is
 * re-evaluated in both cases.
 */
package app.profilesetup

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.user_profile_setup.SelectCategoryFragment

class CategorySearchWatcher(
    val categoryFragment: SelectCategoryFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable turns into the string "null", which is non-empty and is therefore used
        // as a filter query.
        val query = editable.toString()
        if (query.isNotEmpty()) {
            categoryFragment.adapter.filter(editable.toString())
        } else {
            categoryFragment.adapter.submitList(categoryFragment.list)
        }
        categoryFragment.updateContinueButton()
    }

}
