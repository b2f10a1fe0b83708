/*
 * Carries the optional preview navigation argument and rebuilds it from a Bundle; toString names
 * the type Kyc4FragmentArgs.
 */
package kyc4

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreviewArgs(
    val preview: String? = null
) : NavArgs {
    override fun toString(): String = "Kyc4FragmentArgs(preview=$preview)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewArgs {
            bundle.setClassLoader(PreviewArgs::class.java.classLoader)
            val __preview : String?
            if (bundle.containsKey("preview")) {
                __preview = bundle.getString("preview")
            } else {
                __preview = null
            }
            return PreviewArgs(
                preview = __preview
            )
        }
    }
}
