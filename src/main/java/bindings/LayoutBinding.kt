package bindings

import androidx.viewbinding.ViewBinding

/** A view binding written by hand rather than generated; screens use it wherever a ViewBinding goes. */
interface LayoutBinding : ViewBinding
