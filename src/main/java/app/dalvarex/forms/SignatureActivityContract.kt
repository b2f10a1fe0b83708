/*
 * Activity-result contract that launches SignatureActivity with no input. It returns a File built
 * from the result Intent's data path, or null when the result is not OK or carries no data.
 */
package app.dalvarex.forms

import android.app.Activity
import android.content.Intent
import android.content.Context
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.SignatureActivity
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

class SignatureActivityContract: ActivityResultContract<Unit, File?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, SignatureActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        return if(intent != null && resultCode == Activity.RESULT_OK && intent.data != null && intent.data != null) {
            // A data Uri without a path still yields a non-null File, built from an empty path
            // string.
            File(intent.data!!.path ?: "")
        } else null
    }
}
