package app.checkdeposit.listing

import android.view.View
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment

/** Click listener shared by several screens, chosen by [kind]: 0 navigates on from the
 *  check deposit listing, 1 turns biometric login off and closes the security screen,
 *  any other value calls updateConstraints on the map fragment. */
class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Each branch casts target to the type its kind expects, so a mismatched target and
            // kind throw ClassCastException on the first click.
            0 -> { val f = target as CheckDepositListingFragment
                navigateIfPresent(f.findNavController(), OpenRdcDisclosuresAction()) }
            1 -> { val a = target as SecurityActivity
                val prefs = a.viewModel.value.preferences
                // The flag is written with apply, which updates memory at once and writes to disk
                // in the background, so finish can follow right away.
                val editor = prefs.sharedPreferences().edit(); editor.putBoolean("is_biometric_enabled", false); editor.apply()
                a.finish() }
            else -> { val f = target as MapFragment; f.updateConstraints() }
        }
    }
}

/** The centre button: asks for the device location again, which moves the map there. */
private fun MapFragment.updateConstraints() = withLocationPermission { startLocationUpdates() }
