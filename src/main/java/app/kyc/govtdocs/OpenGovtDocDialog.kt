/*
 * Navigation directions for the openGovtDocDialog action. On every read, type (default
 * govt_text_type) is put into a new Bundle under the key type.
 */
package app.kyc.govtdocs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class OpenGovtDocDialog(
    val type: String = "govt_text_type"
) : NavDirections {
    override val actionId: Int
        get() = R.id.openGovtDocDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("type", this@OpenGovtDocDialog.type)
        }
}
