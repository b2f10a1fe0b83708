package app.benefits

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

data class ActionToOptedBenefitDetailsFragment(
    val benefitId: String,
    val optedPlanId: String,
    val moduleType: String?,
    val planId: String?,
) : z_2 {

    override fun a(): Int = R.id.actionToOptedBenefitDetailsFragment

    override fun b(): Bundle =
        Bundle().apply {
            putString("benefitId", benefitId)
            putString("optedPlanId", optedPlanId)
            // moduleType and planId may be null; putString then stores the key with a null value.
            putString("moduleType", moduleType)
            putString("planId", planId)
        }
}
