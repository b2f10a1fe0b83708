/*
 * Reacts to a picked suggestion on the fragment's lifecycle scope: it hides the suggestion list,
 * empties and unfocuses the search box, then asks the view model to load that place's details.
 */
package app.address.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.Location
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment
import kotlinx.coroutines.launch

class LocationSelectedAdapter(
    owner: MapFragment,
    @Suppress("UNUSED_PARAMETER") clazz: Class<*>,
) : (Location) -> Unit {
    private val fragment = owner

    override fun invoke(location: Location) {
        fragment.lifecycleScope.launch {
            // If the fragment's binding is null, nothing runs, including the details request.
            fragment.binding?.let {
                it.suggestions.visibility = View.GONE
                // False means the emptied query is not submitted.
                it.searchView.setQuery("", false)
                it.searchView.clearFocus()

                fragment.hideKeyboard()

                with(fragment.getViewModel()) {
                    val placeId = location.placeId
                    // Details are loaded in the view model's own scope
                    viewModelScope.launch { getLocationDetails(placeId) }
                }
            }
        }
    }
}
