package viewfinder

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id under a root, for the hand-written bindings (ViewBindings.findChildViewById). */
object ChildViewFinder {
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    /** The same lookup, under the name the shift-request adapter calls it by. */
    fun findChildViewById(id: Int, root: View): View? = findChildView(id, root)
}
