/*
 * Handles a confirm click on one of two location hosts, chosen by position. At position 0 the host
 * is taken as ShiftDetailsFragment, and FetchShiftDetailsAction is passed to its
 * withLocationPermission. At any other position the host is taken as MapFragment. The map camera's
 * centre is copied into the reverse-geocoded address, which goes back to LocationActivity as the
 * "LOCATION" result.
 */
package app.shiftdetails.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.base.LocationFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import com.pelnora.melvovan.ui.profile_setup.address.LocationActivity
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment
import com.pelnora.melvovan.utils.showSnackBar

class SwitchClickListener(private val host: LocationFragment<*>, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                val target = host as ShiftDetailsFragment
                target.withLocationPermission(FetchShiftDetailsAction(target))
            }

            else -> {
                val target = host as MapFragment
                val address = target.googleMap?.cameraPosition?.target
                val userAddress = target.viewModel.addressData.value
                // Nothing is returned unless the map has a camera target and the view model holds
                // an address, and a snackbar says so.
                if (address != null && userAddress != null) {
                    // The pin's coordinates overwrite the geocoded ones on the same object the
                    // view model holds, so that address changes too.
                    userAddress.latitude = address.latitude
                    userAddress.longitude = address.longitude
                    // An address missing its country code, admin area or postal code is refused
                    // with a snackbar, and the activity stays open.
                    if (userAddress.countryCode.isNullOrEmpty()
                        || userAddress.adminArea.isNullOrEmpty()
                        || userAddress.postalCode.isNullOrEmpty()
                    ) {
                        target.showSnackBar(R.string.address_geocode_failed)
                        return
                    }
                    val activity = target.activity as LocationActivity
                    val intent = Intent().apply {
                        putExtra("LOCATION", userAddress)
                    }
                    // RESULT_OK with the address extra hands it to whoever started
                    // LocationActivity, and the activity then closes.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else target.showSnackBar("Didn't get the pinned address")
            }
        }
    }

}

/** The map screen's view model and its reverse-geocoded address, under the names used above. */
private val MapFragment.viewModel get() = getViewModel()
private val app.address.ui.AddressLookupViewModel.addressData get() = address
