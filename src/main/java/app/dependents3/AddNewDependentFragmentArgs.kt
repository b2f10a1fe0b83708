/*
 * Holds the four navigation arguments for adding or editing a dependent and rebuilds them from a
 * Bundle. fromBundle reads each key only when it is present and otherwise uses the constructor's
 * defaults. For relation and optedPlanid that default is the four-letter string "null", not a null
 * reference, while a key that is present with a null value gives a real null.
 */
package app.dependents3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.Dependent
import java.io.Serializable

/**
 * Navigation arguments of [com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment].
 *
 * @param relation `null` is allowed
 * @param optedPlanid `null` is allowed
 * @param dependentDetails `null` is allowed
 */
data class AddNewDependentFragmentArgs(
    val relation: String? = "null",
    val optedPlanid: String? = "null",
    val enterDetails: Boolean = false,
    val dependentDetails: Dependent? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNewDependentFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that a Parcelable Dependent
            // can be unparcelled when dependentDetails is read below.
            bundle.classLoader = AddNewDependentFragmentArgs::class.java.classLoader
            val __relation : String? = if (bundle.containsKey("relation")) {
                bundle.getString("relation")
            } else {
                "null"
            }
            val __optedPlanid : String? = if (bundle.containsKey("optedPlanid")) {
                bundle.getString("optedPlanid")
            } else {
                "null"
            }
            val __enterDetails : Boolean = if (bundle.containsKey("enterDetails")) {
                bundle.getBoolean("enterDetails")
            } else {
                false
            }
            val __dependentDetails : Dependent? = if (bundle.containsKey("dependentDetails")) {
                // The Dependent type must be Parcelable or Serializable for get to return it;
                // otherwise any bundle holding the key throws.
                if (Parcelable::class.java.isAssignableFrom(Dependent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Dependent::class.java)) {
                    bundle.get("dependentDetails") as Dependent?
                } else {
                    throw UnsupportedOperationException(Dependent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return AddNewDependentFragmentArgs(__relation, __optedPlanid, __enterDetails, __dependentDetails)
        }
    }
}
