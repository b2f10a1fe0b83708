package util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short notices shown over a fragment's screen. */
object MessageHelper {
    fun showMessage(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
