/*
 * Navigation directions for the viewImage action; each read of arguments builds a new bundle
 * holding imageUri under that same key.
 */
package app.chat2

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class ViewImageAction(
    val imageUri: String
) : NavDirections {
    override val actionId: Int get() = R.id.viewImage

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("imageUri", this.imageUri)
        return result
    }

    override fun toString(): String = "ViewImage(imageUri=$imageUri)"
}
