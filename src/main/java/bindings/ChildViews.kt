package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view below root by id for hand-written Java bindings (ViewBindings.findChildViewById). */
object ChildViews {
    @JvmStatic
    fun find(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
