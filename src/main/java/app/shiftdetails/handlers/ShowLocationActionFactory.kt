/*
 * Builds ActionToShowLocation instances. The second overload turns a shift's Action into the
 * action name the location screen submits. It then passes that name, the user facility id and the
 * local mode flag through the first overload, which leaves the remaining fields at their defaults.
 */
package app.shiftdetails.handlers

import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails

object ShowLocationActionFactory {

    fun createShowLocationAction(
            locationDetails: LocationDetails,
            shiftAction: String,
            shiftId: String,
            assignShift: Boolean = false,
            actionDetails: Action? = null
    ): ActionToShowLocation {
        return ActionToShowLocation(
                locationDetails,
                shiftAction,
                shiftId,
                assignShift,
                actionDetails = actionDetails
        )
    }

    /**
     * The map screen for the shift's current action: the action to submit is the one the
     * shift's state offers (clock in, meal break, resume, clock out).
     */
    @JvmName("createShowLocationActionFor")
    fun createShowLocationAction(
            location: LocationDetails,
            facilityName: String,
            userFacilityId: String,
            isLocalMode: Boolean,
            shiftAction: Action
    ): ActionToShowLocation = createShowLocationAction(
            locationDetails = location,
            shiftAction = when {
                // The flags are checked in this order, so the first true one wins. An Action with
                // both clockIn and resume set yields "clock_in", and one with none of the three
                // set yields "clock_out".
                shiftAction.clockIn -> "clock_in"
                shiftAction.takeAMealBreak -> "meal_start"
                shiftAction.resume -> "resume"
                else -> "clock_out"
            },
            shiftId = userFacilityId,
            assignShift = isLocalMode,
            actionDetails = shiftAction
    )
}
