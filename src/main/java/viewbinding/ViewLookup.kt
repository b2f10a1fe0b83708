package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view below root by id (ViewBindings.findChildViewById), taking the id first. */
object ViewLookup {
    fun findChild(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
