/*
 * Passes a chosen Location to locateAddressPlace inside the fragment's lifecycleScope, so a
 * callback that does not suspend can start that suspending call.
 */
package app.address.handlers

import androidx.lifecycle.lifecycleScope
import com.pelnora.melvovan.data.model.Location
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import kotlinx.coroutines.launch

class LocationSelectedReference(private val fragment: LocateAddressFragment) : (Location) -> Unit {
    override fun invoke(location: Location) {
        fragment.lifecycleScope.launch { fragment.locateAddressPlace(location) }
    }
}
