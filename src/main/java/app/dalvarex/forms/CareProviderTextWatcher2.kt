/*
 * Text watcher that ignores the before and during callbacks and, after every edit, asks the care
 * provider fragment to update its submit state.
 */
package app.dalvarex.forms

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderTextWatcher2(
    private val fragment: CareProviderFormFragment
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.updateSubmitState()
    }
}
