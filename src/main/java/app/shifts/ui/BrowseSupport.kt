package app.shifts.ui

import android.widget.ImageView
import storage.PreferenceStore

/** The browse tab's sort choices, matched against the lower-cased sort option label. */
object DefaultConfig {
    const val KEY_AGE_ASCENDING = "most recent"
    const val KEY_AGE_DESCENDING = "oldest first"
    const val KEY_DISTANCE_ASCENDING = "nearest first"
    const val KEY_DISTANCE_DESCENDING = "farthest first"
}

/** The sort option's label, lower-cased (the Pair's flag only says whether the user chose it). */
fun Pair<String, Boolean>.lowercase(): String = first.lowercase()

/** The nurse's market code, as the browse tab reads it. */
val PreferenceStore.value: String? get() = language

/** Flips the sort icon from one direction to the other and settles on [from]. */
fun formAnimationAscDesAnimation(view: ImageView, from: Int, to: Int) {
    view.setImageResource(to)
    view.animate().scaleY(0f).setDuration(150).withEndAction {
        view.setImageResource(from)
        view.animate().scaleY(1f).setDuration(150).start()
    }.start()
}

/** Stops the shimmer and hides it. */
fun com.facebook.shimmer.ShimmerFrameLayout.hide() {
    stopShimmer()
    visibility = android.view.View.GONE
}

/** The first [count] rows in start-date order (the completed list's date order). */
fun List<com.pelnora.melvovan.data.model.Shift>.formatDateForSorting(count: Int): List<com.pelnora.melvovan.data.model.Shift> =
    sortedBy { it.startDate }.take(count)

/** How many rows a list of this size sorts (all of them; none for a missing list). */
fun Int?.getIndexForSorting(): Int = this ?: 0
