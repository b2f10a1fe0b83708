package app.address.handlers

import android.view.View
import androidx.lifecycle.viewModelScope
import app.address.ui.LocationLookupCoroutine
import com.pelnora.melvovan.data.model.Location
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import kotlinx.coroutines.launch

// Clears the search UI and starts the lookup of the selected place in the view model scope.
suspend fun LocateAddressFragment.locateAddressPlace(location: Location) {
    // If the view binding is already gone, nothing is cleared and no lookup starts.
    binding?.let { viewBinding ->
        viewBinding.suggestions.visibility = View.GONE
        viewBinding.searchView.setQuery("", false)
        viewBinding.searchView.clearFocus()
        hideKeyboard()
        val addressViewModel = viewModel
        val placeId = location.placeId
        // The lookup runs in the view model scope, so leaving the fragment view does not cancel
        // it.
        addressViewModel.viewModelScope.launch { LocationLookupCoroutine(addressViewModel, placeId).load() }
    }
}
