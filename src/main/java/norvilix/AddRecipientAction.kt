package norvilix

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

data class AddRecipientAction(
        val isContinueToMakePayment: Boolean = false
    ) : z_2 {
        val actionId: Int = R.id.addRecipient

        override fun a() = actionId

        /**
         * The bundle key is the literal property name, so the receiving side must read
         * "isContinueToMakePayment" exactly.
         */
        override fun b() = Bundle().apply {
            putBoolean("isContinueToMakePayment", this@AddRecipientAction.isContinueToMakePayment)
        }

        override fun toString(): String {
            return "AddRecipient(isContinueToMakePayment=$isContinueToMakePayment)"
        }
    }
