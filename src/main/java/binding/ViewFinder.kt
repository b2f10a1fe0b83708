package binding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Typed lookup of a view below root by id (ViewBindings.findChildViewById), taking the id first. */
object ViewFinder {
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
