/*
 * Builds the navigation action to chat details. actionId is R.id.openChatDetails, and each read of
 * arguments builds a new Bundle holding the four fields under keys named like the properties, with
 * null extras stored as null.
 */
package app.chat.tabs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class OpenChatDetails(
    val sid: String,
    val conversationType: String?,
    val idExtra: String?,
    val detailsExtra: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.openChatDetails
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("sid", this.sid)
            bundle.putString("conversationType", this.conversationType)
            bundle.putString("idExtra", this.idExtra)
            bundle.putString("detailsExtra", this.detailsExtra)
            return bundle
        }
}
