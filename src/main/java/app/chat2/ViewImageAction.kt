package app.chat2

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

data class ViewImageAction(
    val imageUri: String
) : z_2 {
    override fun a(): Int = R.id.viewImage

    /**
     * Each call builds a fresh Bundle holding only the imageUri string.
     */
    override fun b(): Bundle {
        val result = Bundle()
        result.putString("imageUri", this.imageUri)
        return result
    }

    override fun toString(): String = "ViewImage(imageUri=$imageUri)"
}
