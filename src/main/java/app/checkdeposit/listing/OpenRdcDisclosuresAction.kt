/*
 * Navigation directions for the openRDCDisclosures action. showSubmitBtn, which is false unless
 * given, is passed as a boolean argument under its own name.
 */
package app.checkdeposit.listing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class OpenRdcDisclosuresAction(val showSubmitBtn: Boolean = false) : NavDirections {
    override val actionId = R.id.openRDCDisclosures
    override val arguments get() = Bundle().apply {
        putBoolean("showSubmitBtn", showSubmitBtn)
    }

    override fun toString() = "OpenRDCDisclosures(showSubmitBtn=$showSubmitBtn)"
}
