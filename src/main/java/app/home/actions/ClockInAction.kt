/*
 * Starts the clock_in action through the owning ShiftViewModel's launchAction.
 */
package app.home.actions

class ClockInAction(private val owner: ShiftViewModel) {

    suspend operator fun invoke() {
        owner.launchAction("clock_in", true, null)
    }
}
