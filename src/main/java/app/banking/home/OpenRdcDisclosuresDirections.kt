/*
 * Navigates via action openRDCDisclosures with one Boolean argument, showSubmitBtn, which defaults
 * to true.
 */
package app.banking.home

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class OpenRdcDisclosuresDirections(
    val showSubmitBtn: Boolean = true,
) : NavDirections {
    override val actionId: Int = R.id.openRDCDisclosures

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("showSubmitBtn", this.showSubmitBtn)
        return result
    }

    override fun toString(): String = "OpenRDCDisclosures(showSubmitBtn=$showSubmitBtn)"
}
