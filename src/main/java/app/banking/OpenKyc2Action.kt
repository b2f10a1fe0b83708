/*
 * Navigation directions for the openKyc2 action, carrying one boolean under the key isOpenForKyc
 * (default true), with equality and hashing based on that flag alone.
 */
package app.banking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

class OpenKyc2Action(val openForKyc: Boolean = true) : NavDirections {
    override val actionId get() = R.id.openKyc2
    override val arguments get() = Bundle().apply {
        putBoolean("isOpenForKyc", openForKyc)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenKyc2Action) {
            return false
        }
        return openForKyc == other.openForKyc
    }

    /**
     * Returns 1 or 0, so equal flags give equal hashes, matching equals.
     */
    override fun hashCode() = if (openForKyc) 1 else 0

    override fun toString() = "OpenKyc2(isOpenForKyc=$openForKyc)"

}
