package app.shiftdetails.handlers

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.Shift

/**
 * ShiftDetailsActivity's arguments: the shift tapped (absent when opened by id) and isAssigned,
 * sent as "hasNavigatedFromBrowse" (NavigateDetailsAction).
 */
data class ShiftDetailsArgs(val shift: Shift? = null, val isAssigned: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShiftDetailsArgs {
            bundle.classLoader = ShiftDetailsArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ShiftDetailsArgs(bundle.getParcelable("shift"), bundle.getBoolean("hasNavigatedFromBrowse", false))
        }
    }
}
