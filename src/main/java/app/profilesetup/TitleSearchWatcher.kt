/*
 * Filters the title list as the search text changes and refreshes the Continue button after each
 * edit.
 */
package app.profilesetup

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.user_profile_setup.SelectTitlesFragment

class TitleSearchWatcher(private val fragment: SelectTitlesFragment) :
  TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    // Clearing the text restores the full titles list instead of filtering by an empty string.
    if (s.toString().isNotEmpty()) {
      fragment.adapterTitle.filter(s.toString())
    } else {
      fragment.adapterTitle.submitList(fragment.titles)
    }

    fragment.updateContinueButton()
  }
}
