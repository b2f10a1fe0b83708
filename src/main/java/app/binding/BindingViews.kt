package app.binding

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups for hand-written bindings. */
object BindingViews {
    /** The descendant of [root] with [id] (or root itself), or null when the layout has none. */
    fun <T : View> findChild(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
