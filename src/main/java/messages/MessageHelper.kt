package messages

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short notices (download finished / failed) shown over a fragment's screen. */
object MessageHelper {
    fun showMessage(fragment: Fragment, messageId: Int) {
        Toast.makeText(fragment.requireContext(), messageId, Toast.LENGTH_SHORT).show()
    }
}
