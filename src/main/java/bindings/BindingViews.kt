package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups for bindings built by hand from an inflated layout. */
object BindingViews {
    /** The descendant of [root] with [id] (or root itself), or null when the layout has none. */
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
