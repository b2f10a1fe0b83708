package app.listeners4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/**
 * Navigation action from a missed-punch list to the create-request screen, for the given day
 * ("d MMM yyyy").
 */
data class CreateRequestDirections(
    val punchDate: String,
) : NavDirections {
    override val actionId: Int = R.id.actionToCreateRequestFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("punchDate", this.punchDate)
            return result
        }
}
