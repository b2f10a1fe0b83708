/*
 * Navigation arguments for the disclosures screen, holding one required showSubmitBtn flag read
 * from a Bundle; a typealias gives the class a second spelling.
 */
package app.ui.disclosures

import android.os.Bundle
import androidx.navigation.NavArgs

data class RDCDisclosuresFragmentArgs(
  val showSubmitBtn: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RDCDisclosuresFragmentArgs {
      // Set before reading, so the bundle unpacks its values with this class's loader.
      bundle.classLoader = RDCDisclosuresFragmentArgs::class.java.classLoader
      val __showSubmitBtn : Boolean
      // An absent key throws rather than falling back to false, because the argument has no
      // default.
      if (bundle.containsKey("showSubmitBtn")) {
        __showSubmitBtn = bundle.getBoolean("showSubmitBtn")
      } else {
        throw IllegalArgumentException("Required argument \"showSubmitBtn\" is missing and does not have an android:defaultValue")
      }
      return RDCDisclosuresFragmentArgs(__showSubmitBtn)
    }
  }
}

/** The disclosures' arguments under the name RDCDisclosuresFragment reads them by. */
typealias RdcDisclosuresFragmentArgs = RDCDisclosuresFragmentArgs
