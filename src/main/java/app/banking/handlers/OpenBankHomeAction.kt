package app.banking.handlers

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

/**
 * Action for R.id.openBankHome. a() returns that id, and b() puts melvovanId into a Bundle under the
 * key "melvovanId".
 */
class OpenBankHomeAction(
    val melvovanId: String
) : NavDirections {
    override val actionId: Int get() {
        return R.id.openBankHome
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("melvovanId", this@OpenBankHomeAction.melvovanId)
        }
    }

    /**
     * Equality and hash use only melvovanId, so two actions for the same id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenBankHomeAction) return false

        if (melvovanId != other.melvovanId) return false

        return true
    }

    override fun hashCode(): Int {
        return melvovanId.hashCode()
    }

    override fun toString(): String {
        return "OpenBankHome(melvovanId=$melvovanId)"
    }
}
