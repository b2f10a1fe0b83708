/*
 * Navigation action from the recipients list to the add-recipient bottom sheet, carrying a single
 * flag in its arguments bundle.
 */
package app.listeners2

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

class ToAddNewRecipientAction(val isContinueToMakePayment : Boolean = false) : NavDirections {
    override val actionId: Int = R.id.action_manageRecipientsFragment_to_addNewRecipientBottomSheetFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each read of arguments builds a new Bundle holding the flag under the key
            // isContinueToMakePayment.
            result.putBoolean("isContinueToMakePayment", this.isContinueToMakePayment)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToAddNewRecipientAction) {
            return false
        }
        return isContinueToMakePayment == other.isContinueToMakePayment
    }

    /**
     * Matches equals: the flag is the only field compared, so two actions with the same flag hash
     * the same.
     */
    override fun hashCode(): Int = if (isContinueToMakePayment) 1 else 0

    override fun toString(): String =
        "ActionManageRecipientsFragmentToAddNewRecipientBottomSheetFragment(isContinueToMakePayment=$isContinueToMakePayment)"
}
