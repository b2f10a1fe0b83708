/*
 * Shows animator child 1 while state is true and child 0 otherwise.
 */
package app.listeners4

import app.databinding.CreateRequestBinding

class LoadingStateLambda(val viewHolder : CreateRequestBinding) : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {
        viewHolder.animator.displayedChild = if (state) 1 else 0
    }
}
