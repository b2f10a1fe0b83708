package app.bankdetails

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.BankTransactionDetailsFragment
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import app.databinding.TransactionDetailsBinding

/**
 * Shared callback object: a map click on [LocateAddressFragment] (first: fragment, second: map)
 * or a pull-to-refresh on [BankTransactionDetailsFragment] (first: binding, second: fragment).
 */
class LocateAddressListeners(val first: Any, val second: Any) : SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnMapClickListener {
    /** To pick location from map */
    override fun onMapClick(latLng: LatLng) {
        // Expects (fragment, map). On an object built as (binding, fragment) for refresh, these
        // casts throw ClassCastException.
        val fragment = first as LocateAddressFragment
        val map = second as GoogleMap

        fragment.binding?.searchView?.clearFocus()

        fragment.hideKeyboard()

        fragment.markerOptions.position(latLng)

        val newMarker = map.addMarker(fragment.markerOptions)

        val temMarker = fragment.marker
        if (temMarker != null) {
            // Remove the previously placed marker
            temMarker.remove()
        }

        fragment.marker = newMarker
        fragment.locationViewModel().setLocation(latLng)
    }

    override fun onRefresh() {
        val binding = first as TransactionDetailsBinding
        val fragment = second as BankTransactionDetailsFragment

        // The spinner is cleared at once. Loading feedback comes from the Loading state, which
        // shows the shimmer instead.
        binding.refresh.isRefreshing = false
        fragment.viewModel.refresh()
    }
}
