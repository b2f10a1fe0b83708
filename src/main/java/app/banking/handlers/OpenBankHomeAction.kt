package app.banking.handlers

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

/**
 * Action for R.id.openBankHome. a() returns that id, and b() puts melvovanId into a Bundle under the
 * key "melvovanId".
 */
class OpenBankHomeAction(
    val melvovanId: String
) : z_2 {
    override fun a(): Int {
        return R.id.openBankHome
    }

    override fun b(): Bundle {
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
