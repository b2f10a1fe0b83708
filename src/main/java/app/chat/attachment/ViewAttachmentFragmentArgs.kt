/*
 * Rebuilds the required imageUri argument for the attachment viewer from a Bundle. It rejects a
 * missing key and a null value with IllegalArgumentException, and it matches the key that
 * PaymentClickListener later passes on to the crop screen.
 */
package app.chat.attachment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewAttachmentFragmentArgs(
  val imageUri: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewAttachmentFragmentArgs {
      // The class loader is set first, so any parcelled values in the bundle are resolved against
      // this app's classes.
      bundle.classLoader = ViewAttachmentFragmentArgs::class.java.classLoader
      val __imageUri : String?
      if (bundle.containsKey("imageUri")) {
        __imageUri = bundle.getString("imageUri")
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return ViewAttachmentFragmentArgs(__imageUri)
    }
  }
}
