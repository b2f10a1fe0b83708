package reimbursementdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The claim-details screen's argument: the claim's id (under "id"). */
data class ReimbursementDetailsFragmentArgs(val reimbursementId: String) : NavArgs {

    /** The id under the other names the details screen's helpers read it by. */
    val id: String get() = reimbursementId
    val brabeLiaState: String get() = reimbursementId

    /** These arguments themselves, for readers that take them as a lazy value. */
    val value: ReimbursementDetailsFragmentArgs get() = this

    fun toBundle(): Bundle = Bundle().apply { putString("id", reimbursementId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReimbursementDetailsFragmentArgs {
            bundle.classLoader = ReimbursementDetailsFragmentArgs::class.java.classLoader
            val id = if (bundle.containsKey("id")) bundle.getString("id") else
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            return ReimbursementDetailsFragmentArgs(
                id ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
