/*
 * After each edit, it copies the search field's full text into the fragment view model's
 * searchText. The before and during callbacks do nothing.
 */
package app.shifts.ui

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class SearchTextWatcher(private val fragment: ShiftsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.searchText.value = s.toString()
    }
}
