/*
 * Runs a forced meal action through launchAction with no reason.
 */
package app.home.actions

class MealForceCoroutine(private val viewModel: ShiftViewModel) {
    suspend fun run() {
        viewModel.launchAction("meal", true, null)
    }
}
