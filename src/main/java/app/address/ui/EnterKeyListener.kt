/*
 * On Enter, drops the keyboard and the search focus, then returns false so the event is not
 * consumed.
 */
package app.address.ui

import android.view.KeyEvent
import android.view.View
import app.databinding.SuggestionsBinding
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment

class EnterKeyListener(
    owner: MapFragment,
    private val binding: SuggestionsBinding,
) : View.OnKeyListener {
    private val fragment = owner

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the down action counts, so one press does not run this twice.
        if (event.action == KeyEvent.ACTION_DOWN
            && keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            fragment.hideKeyboard()
            binding.searchView.clearFocus()
        }

        return false
    }
}
