/*
 * Replaces the adapter's items with the new suggestion list and shows the suggestions view when
 * that list is not empty. Nothing happens while the fragment has no binding.
 */
package app.address.ui

import com.pelnora.melvovan.data.model.Location
import android.view.View
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment
import app.databinding.SuggestionsBinding

/**
 * A [Function1] that updates the suggestions view.
 */
class SuggestionsUpdater(owner: MapFragment) : (List<Location>) -> Unit {
    private val fragment = owner
    override fun invoke(suggestions: List<Location>) {
        fragment.binding?.run {
            val visible = suggestions.isNotEmpty()
            fragment.adapter?.run {
                items.clear()
                items.addAll(suggestions)
                notifyDataSetChanged()
            }
            // An empty list never hides the view, which keeps its current visibility.
            if (visible) {
                this.suggestions.visibility = View.VISIBLE
            }
        }
    }
}
