/*
 * Navigation directions to the R.id.addRecipient destination that carry one flag,
 * isContinueToMakePayment, which defaults to false.
 */
package norvilix

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class AddRecipientAction(
        val isContinueToMakePayment: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.addRecipient


        /**
         * A fresh Bundle is built on each read.
         */
        override val arguments get() = Bundle().apply {
            putBoolean("isContinueToMakePayment", this@AddRecipientAction.isContinueToMakePayment)
        }

        override fun toString(): String {
            return "AddRecipient(isContinueToMakePayment=$isContinueToMakePayment)"
        }
    }
