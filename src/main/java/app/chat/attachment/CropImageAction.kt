/*
 * Navigation directions to the R.id.cropImage destination. They carry imageUri under the same
 * "imageUri" key that CropAttachmentFragmentArgs.fromBundle requires.
 */
package app.chat.attachment

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class CropImageAction(
  val imageUri: String
) : NavDirections {
  override val actionId: Int get() = R.id.cropImage

  /**
   * A new Bundle is built on every access, so callers never share or change one instance.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("imageUri", this.imageUri)
    return result
  }

  override fun toString(): String = "CropImage(imageUri=$imageUri)"
}
