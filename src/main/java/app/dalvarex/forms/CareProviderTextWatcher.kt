/*
 * Text watcher whose only active callback, afterTextChanged, asks the fragment to recompute its
 * submit state. The before and on-change hooks are intentionally empty, so nothing runs mid-edit.
 */
package app.dalvarex.forms

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderTextWatcher(
    private val fragment: CareProviderFormFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        fragment.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
