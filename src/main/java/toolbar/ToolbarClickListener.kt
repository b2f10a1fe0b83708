package toolbar

import android.view.View
import androidx.fragment.app.Fragment

/** A screen's toolbar back arrow: the same as pressing Back. */
class ToolbarClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
