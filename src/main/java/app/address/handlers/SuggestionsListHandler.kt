/*
 * Replaces the fragment's suggestion adapter items with a new list, redraws it, and shows the
 * suggestions view when the list is non-empty; an empty list leaves visibility as it was. Nothing
 * happens while binding is null.
 */
package app.address.handlers

import android.view.View
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment

class SuggestionsListHandler(private val fragment: LocateAddressFragment) :
    (List<Any>) -> Unit {

    override fun invoke(suggestionsList: List<Any>) {
        fragment.binding?.let { binding ->
            val isSuggestionsAvailable = suggestionsList.isNotEmpty()

            fragment.suggestionsAdapter?.let { adapter ->
                val placesListAdapterList = adapter.items
                placesListAdapterList.clear()
                placesListAdapterList.addAll(suggestionsList)
                // Redraws every row, since no per-item change is tracked.
                adapter.notifyDataSetChanged()
            }

            if (isSuggestionsAvailable) {
                binding.suggestions.visibility = View.VISIBLE
            }
        }
    }
}
