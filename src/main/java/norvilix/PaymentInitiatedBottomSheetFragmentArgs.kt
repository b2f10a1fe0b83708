package norvilix

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.NorviLix
import java.io.Serializable
import androidx.navigation.NavArgs

data class PaymentInitiatedBottomSheetFragmentArgs(
        val norviLix: NorviLix
    ) : NavArgs {
        /** The bundle fromBundle reads back: the payment under "norviLix". */
        fun toBundle(): Bundle = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(NorviLix::class.java)) putParcelable("norviLix", norviLix as Parcelable)
            else putSerializable("norviLix", norviLix as Serializable)
        }

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): PaymentInitiatedBottomSheetFragmentArgs {
                // Set before any read so the bundle can unparcel NorviLix with the app's class
                // loader.
                bundle.setClassLoader(PaymentInitiatedBottomSheetFragmentArgs::class.java.classLoader)
                if (!bundle.containsKey("norviLix")) {
                    throw IllegalArgumentException("Required argument \"norviLix\" is missing and does not have an android:defaultValue")
                } else {
                    val norviLix: NorviLix
                    // Fails fast when NorviLix is neither Parcelable nor Serializable, before
                    // any value is read.
                    if (!Parcelable::class.java.isAssignableFrom(NorviLix::class.java) && !Serializable::class.java.isAssignableFrom(NorviLix::class.java)) {
                        throw UnsupportedOperationException(NorviLix::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // A key that is present but holds null is rejected just like a missing
                        // key, so norviLix is never null.
                        norviLix = bundle.get("norviLix") as NorviLix?
                            ?: throw IllegalArgumentException("Argument \"norviLix\" is marked as non-null but was passed a null value.")
                        return PaymentInitiatedBottomSheetFragmentArgs(norviLix)
                    }
                }
            }
        }
    }
