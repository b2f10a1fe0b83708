/*
 * Submits each emitted shift list to the fragment's adapter. When the flag is true, it first
 * resets the adapter state and sets clearListBeforeUpdate back to false.
 */
package app.home.actions

import com.pelnora.melvovan.ui.main.home.HomeFragment

class ShiftListUpdater(private val fragment: HomeFragment) : (Pair<List<Any>, Boolean>) -> Unit {
    override fun invoke(value: Pair<List<Any>, Boolean>) {
        val (shiftsList, isPostAction) = value
        if (isPostAction) {
            val adapter = fragment.adapter
            adapter.resetState()
            fragment.getViewModel().clearListBeforeUpdate = false
        }
        fragment.adapter.submitList(shiftsList)
    }
}
