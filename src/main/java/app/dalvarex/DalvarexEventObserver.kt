/*
 * Handles one-shot events from a ValueHolder by marking it handled on first delivery; for a
 * CheckboxViewHolder event it flips the fragment's viewFlipper back to its first child.
 */
package app.dalvarex

import app.network.error.ValueHolder
import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment

class DalvarexEventObserver(
    private val fragment: DalvarexFragment
) : (ValueHolder<DismissCallbackLambda>) -> Unit {

    override fun invoke(holder: ValueHolder<DismissCallbackLambda>) {
        // The event is delivered only once
        val pending = if (holder.handled) {
            null
        } else {
            holder.handled = true
            holder.value
        }
        pending?.let { event ->
            val binding = fragment.binding ?: return@let
            // Other event types, and a null binding, are ignored.
            val shouldHide = event is DismissCallbackLambda.CheckboxViewHolder
            when {
                shouldHide -> binding.viewFlipper.displayedChild = 0
                else -> Unit
            }
        }
    }
}
