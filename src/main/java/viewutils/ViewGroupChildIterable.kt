package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The direct children of [group], for use in a for loop. */
class ViewGroupChildIterable(private val group: ViewGroup) : Iterable<View> {
    override fun iterator(): Iterator<View> = group.children.iterator()
}
