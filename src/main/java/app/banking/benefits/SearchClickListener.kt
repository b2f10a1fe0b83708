/*
 * Forwards the trimmed search text to the dialog fragment's listener, then updates the dialog
 * state with both flags false.
 */
package app.banking.benefits

import android.view.View
import app.databinding.OptedOutDialodLayoutBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptOutDialogFragment

class SearchClickListener : View.OnClickListener {

    val binding: OptedOutDialodLayoutBinding
    val fragment: OptOutDialogFragment

    constructor(binding: OptedOutDialodLayoutBinding, fragment: OptOutDialogFragment) {
        this.binding = binding
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        // Surrounding whitespace is removed first: "  abc " is sent as "abc".
        this.fragment.listener.onSearch((binding.searchInput.getText()?.trim()).toString())
        this.fragment.updateState(false, false)
    }
}
