/*
 * Answers a by calling b on the argument with the held item.
 */
package pipeline

import kl.f_2
import kl.g_2

class FilterPredicate(private val item: f_2) : g_2 {
    override fun a(other: f_2): Boolean {
        return other.b(this.item)
    }
}
