/*
 * Runs a non-forced meal action through launchAction with no reason.
 */
package app.home.actions

class MealCoroutine(private val viewModel: ShiftViewModel) {
    suspend fun run() {
        viewModel.launchAction("meal", false, null)
    }
}
