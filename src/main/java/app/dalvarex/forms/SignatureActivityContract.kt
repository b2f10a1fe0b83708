package app.dalvarex.forms

import android.app.Activity
import android.content.Intent
import c.k_2
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.SignatureActivity
import g.a_2
import java.io.File

class SignatureActivityContract: a_2<Unit, File?>() {
    /**
     * Launches SignatureActivity. The Unit input carries no data.
     */
    override fun a(input: Unit, context: k_2): Intent {
        return Intent(context, SignatureActivity::class.java)
    }

    /**
     * Returns null unless the result is OK and carries a data URI. Otherwise it wraps that URI's
     * path in a File.
     */
    override fun c(intent: Intent?, resultCode: Int): File? {
        return if(intent != null && resultCode == Activity.RESULT_OK && intent.data != null && intent.data != null) {
            File(intent.data!!.path ?: "")
        } else null
    }
}
