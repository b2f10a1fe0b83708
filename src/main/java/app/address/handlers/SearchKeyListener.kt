/*
 * Hides the keyboard and clears focus from the search input when Enter is pressed.
 */
package app.address.handlers

import android.view.KeyEvent
import android.view.View
import app.databinding.LocateAddressBinding
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment

class SearchKeyListener(private val fragment: LocateAddressFragment,
                        private val binding: LocateAddressBinding): View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // ACTION_DOWN only, so a single press runs this once rather than also on release.
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            fragment.hideKeyboard()
            binding.searchInput.clearFocus()
        }
        // False leaves the event unconsumed for other handlers.
        return false
    }
}
