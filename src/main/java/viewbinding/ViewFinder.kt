package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id among root's descendants (ViewBindings.findChildViewById). */
object ViewFinder {
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
