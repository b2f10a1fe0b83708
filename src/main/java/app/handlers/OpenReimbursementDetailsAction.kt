/*
 * Navigation directions to the reimbursement details destination, carrying the reimbursement id as
 * a single string argument.
 */
package app.handlers

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

class OpenReimbursementDetailsAction(
    val id: String,
) : NavDirections {
    override val actionId: Int get() = R.id.openReimbursementDetails

    /**
     * The getter builds a new Bundle on each read, so separate navigations never share one
     * instance.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putString("id", this@OpenReimbursementDetailsAction.id)
        }

    /**
     * Equality and hashCode use only id, so two actions for the same reimbursement compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenReimbursementDetailsAction) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "OpenReimbursementDetails(id=$id)"
    }
}
