package income

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

data class ActionIncomeFragmentToPaymentDetailsFragment(
    val paymentId: String
) : z_2 {
    override fun a(): Int = R.id.action_incomeFragment_to_paymentDetailsFragment

    override fun b(): Bundle {
        val result = Bundle()
        // The key "paymentId" must match the argument name the destination reads.
        result.putString("paymentId", this.paymentId)
        return result
    }
}
