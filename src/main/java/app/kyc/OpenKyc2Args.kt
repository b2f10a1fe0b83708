/*
 * Navigation directions for the openKyc2 action carrying one boolean, isOpenForKyc, which defaults
 * to true; equality, hashing and toString all depend on that flag alone.
 */
package app.kyc

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

class OpenKyc2Args(
    val isOpenForKyc: Boolean = true
) : NavDirections {
    override val actionId: Int = R.id.openKyc2

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read, keyed "isOpenForKyc", so the destination must
            // read that same key.
            return Bundle().apply { putBoolean("isOpenForKyc", isOpenForKyc) }
        }

    override fun hashCode(): Int {
        return if (isOpenForKyc) 1 else 0
    }

    override fun toString(): String {
        return "OpenKyc2(isOpenForKyc=" + isOpenForKyc + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenKyc2Args) return false
        if (isOpenForKyc != other.isOpenForKyc) return false
        return true
    }
}
