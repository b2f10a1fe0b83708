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
        // The live-notification flag and the three opening and schedule ids stay at their defaults
        // of false and null.
        return ActionToShowLocation(
                locationDetails,
                shiftAction,
                shiftId,
                assignShift,
                actionDetails = actionDetails
        )
    }
}
