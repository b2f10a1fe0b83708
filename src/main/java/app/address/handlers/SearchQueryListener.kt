/*
 * Sends each change to the search text to viewModel.search and, on submit, hides the keyboard and
 * clears focus; returning false leaves SearchView's default handling in place.
 */
package app.address.handlers

import androidx.appcompat.widget.SearchView
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import app.databinding.LocateAddressBinding

class SearchQueryListener(private val fragment: LocateAddressFragment, private val binding: LocateAddressBinding) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        // toString() turns a null newText into the string "null".
        fragment.viewModel.search(newText.toString())

        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.hideKeyboard()
        binding.searchView.clearFocus()
        return false
    }
}
