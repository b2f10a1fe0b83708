/*
 * Navigation arguments for the dependents screen, carrying one required Dependent under the bundle
 * key dependt. fromBundle checks that the key exists and reads the value when Dependent is
 * Parcelable or Serializable. A missing key or a null value fails with IllegalArgumentException.
 * The dependent and value properties return the dependt property and the args object itself.
 */
package app.dependents2

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.Dependent
import java.io.Serializable
import androidx.navigation.NavArgs

data class ViewDependentsFragmentArgs(
    val dependt: Dependent
) : NavArgs {
    /** The dependent shown; callers name it dependent. */
    val dependent: Dependent get() = dependt

    /** These arguments themselves, for callers that read them through the navArgs lazy's value. */
    val value: ViewDependentsFragmentArgs get() = this

    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): ViewDependentsFragmentArgs {
            // hasArgument first sets the bundle's class loader to this class's loader, so the
            // later get can unmarshal the Dependent.
            if (!NavArgsUtils.hasArgument(bundle, "bundle", ViewDependentsFragmentArgs::class.java, "dependt")) {
                throw IllegalArgumentException("Required argument \"dependt\" is missing and does not have an android:defaultValue")
            }
            val dependt: Dependent?
            if (Parcelable::class.java.isAssignableFrom(Dependent::class.java) || Serializable::class.java.isAssignableFrom(Dependent::class.java)) {
                dependt = bundle.get("dependt") as Dependent?
            } else {
                throw UnsupportedOperationException(Dependent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (dependt == null) {
                throw IllegalArgumentException("Argument \"dependt\" is marked as non-null but was passed a null value.")
            }
            return ViewDependentsFragmentArgs(dependt)
        }
    }
}
