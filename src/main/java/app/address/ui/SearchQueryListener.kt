/*
 * Passes every change in the search text to the view model's searchLocations, and on submit drops
 * the keyboard and the search focus.
 */
package app.address.ui

import androidx.appcompat.widget.SearchView
import app.databinding.SuggestionsBinding
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment

class SearchQueryListener(
    owner: MapFragment,
    private val binding: SuggestionsBinding,
) : SearchView.OnQueryTextListener {
    private val fragment = owner
    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.getViewModel().searchLocations(newText.toString())
        // Returning false in both callbacks leaves the SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.hideKeyboard()
        binding.searchView.clearFocus()
        return false
    }
}
