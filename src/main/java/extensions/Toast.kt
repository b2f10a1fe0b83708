package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] briefly over the fragment's screen. */
fun Fragment.toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

/** The same short message under the name the shift screens use; a null message shows nothing. */
fun Fragment.showToast(message: String?) {
    if (message != null) toast(message)
}
