package common

import android.view.View

/** A click listener that runs the given action with the clicked view. */
class ClickAction(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = action(v)
}
