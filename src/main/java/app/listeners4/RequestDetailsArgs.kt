/*
 * Holds the two required string arguments of the request details screen and rebuilds them from a
 * navigation Bundle. It fails fast when either argument is absent or null.
 */
package app.listeners4

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RequestDetailsArgs(

    val cymeVioId: String,

    val statusType: String

) : NavArgs {

    /** The request's id, under the names its action buttons read it by. */
    val punchId: String get() = cymeVioId
    /**
     * Returns the same id as punchId; no separate value is stored.
     */
    val requestId: String get() = cymeVioId

    override fun toString(): String =
        "RequestDetailsFragmentArgs(cymeVioId=$cymeVioId, statusType=$statusType)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestDetailsArgs {
            // Sets this class's loader on the Bundle before reading, so unparcelling uses the
            // app's classes.
            bundle.setClassLoader(RequestDetailsArgs::class.java.classLoader)
            val __cymeVioId : String?
            if (bundle.containsKey("cymeVioId")) {
               __cymeVioId = bundle.getString("cymeVioId")
                // A key that is present but holds null is rejected in the same way as a missing
                // key, only with a different message.
                if (__cymeVioId == null) {
                    throw IllegalArgumentException("Argument \"cymeVioId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cymeVioId\" is missing and does not have an android:defaultValue")
            }
            val __statusType : String?
            if (bundle.containsKey("statusType")) {
               __statusType = bundle.getString("statusType")
                if (__statusType == null) {
                    throw IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue")
            }
            // This is reached only when both keys hold non-null strings, for example cymeVioId
            // "42" and statusType "PENDING".
            return RequestDetailsArgs(__cymeVioId, __statusType)
        }
    }
}
