package app.chat.attachment

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

/**
 * The "imageUri" key written here must match the key CropAttachmentFragmentArgs.fromBundle reads.
 */
data class CropImageAction(
  val imageUri: String
) : z_2 {
  override fun a(): Int = R.id.cropImage

  override fun b(): Bundle {
    val result = Bundle()
    result.putString("imageUri", this.imageUri)
    return result
  }

  override fun toString(): String = "CropImage(imageUri=$imageUri)"
}
