package error

import android.view.View

/** Runs [onClick] as a View.OnClickListener. */
class ClickListenerWrapper(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = onClick.invoke(v)
}
