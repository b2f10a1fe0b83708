/*
 * Rebuilds the single required imageUri navigation argument from a Bundle. It throws
 * IllegalArgumentException when the key is missing or is mapped to null, so the screen never
 * receives a null URI.
 */
package app.chat.attachment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CropAttachmentFragmentArgs(
  val imageUri: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CropAttachmentFragmentArgs {
      // The class loader is set before any value is read, so parcelled values in the bundle are
      // unmarshalled with this app's classes.
      bundle.classLoader = CropAttachmentFragmentArgs::class.java.classLoader
      val __imageUri : String?
      if (bundle.containsKey("imageUri")) {
        __imageUri = bundle.getString("imageUri")
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return CropAttachmentFragmentArgs(__imageUri)
    }
  }
}
