package app.benefits

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

data class ActionToEligiblePlansHomeFragment(
    val benefitId: String
) : z_2 {

    override fun a(): Int = R.id.actionToEligiblePlansHomeFragment

    /**
     * The bundle holds only benefitId, keyed by its property name.
     */
    override fun b(): Bundle =
        Bundle().apply {
            putString("benefitId", benefitId)
        }
}
