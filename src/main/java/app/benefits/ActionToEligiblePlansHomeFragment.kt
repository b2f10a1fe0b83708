/*
 * Describes one navigation action whose only argument is the benefit identifier.
 */
package app.benefits

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class ActionToEligiblePlansHomeFragment(
    val benefitId: String
) : NavDirections {

    override val actionId: Int get() = R.id.actionToEligiblePlansHomeFragment

    /**
     * A new Bundle is built on each read, storing the identifier under the key benefitId.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putString("benefitId", benefitId)
        }
}
