/*
 * Rebuilds the address screen's navigation arguments from a Bundle, and fills in defaults when
 * keys are missing: onboarding falls back to true and address falls back to null.
 */
package app.address.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.CompleteAddress
import java.io.Serializable

data class AddressFragmentArgs(
    val onboarding: Boolean = true,
    val address: CompleteAddress? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressFragmentArgs {
            // The class loader is set before reading, so a parcelled CompleteAddress can be
            // unmarshalled with the app's classes.
            bundle.setClassLoader(AddressFragmentArgs::class.java.classLoader)
            // For example, a bundle holding only onboarding=false yields (false, null), and a
            // stored null address also yields null.
            return AddressFragmentArgs(
                onboarding = if (bundle.containsKey("onboarding")) bundle.getBoolean("onboarding") else true,
                address = if (!bundle.containsKey("address")) null else if (Parcelable::class.java.isAssignableFrom(CompleteAddress::class.java) || Serializable::class.java.isAssignableFrom(
                        CompleteAddress::class.java
                    )
                ) bundle.get("address") as CompleteAddress? else throw UnsupportedOperationException(
                    CompleteAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            )
        }
    }
}
