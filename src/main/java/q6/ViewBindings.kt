package q6

import android.view.View

/** androidx.viewbinding.ViewBinding under the name the email login page imports. */
typealias ViewBinding = androidx.viewbinding.ViewBinding

/** androidx.viewbinding.ViewBindings.findChildViewById, taking the id first as its callers do. */
object ViewBindings {
    fun findChildViewById(id: Int, rootView: View): View? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
