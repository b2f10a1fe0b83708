/*
 * Builds show-location directions from the four required values, leaving the optional
 * live-notification flag, action details and ids at their defaults.
 */
package app.shifts.ui

import com.pelnora.melvovan.data.model.LocationDetails

object ShowLocationActions {
  public fun moveToShowLocation(
    locationDetails: LocationDetails,
    shiftAction: String,
    shiftId: String,
    assignShift: Boolean,
  ): MoveToShowLocationAction = MoveToShowLocationAction(
      locationDetails = locationDetails,
      shiftAction = shiftAction,
      shiftId = shiftId,
      assignShift = assignShift,
    )
}
