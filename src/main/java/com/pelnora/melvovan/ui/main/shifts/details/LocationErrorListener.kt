package com.pelnora.melvovan.ui.main.shifts.details

import app.network.error.AppError
import app.network.error.navigateIfPresent
import app.dialogs.ErrorDialog
import androidx.navigation.fragment.findNavController
import app.shiftdetails.handlers.ShowLocationActionFactory
import com.pelnora.melvovan.data.model.LocationDetails
import com.google.android.gms.maps.model.LatLng

/**
 * This is the dialog listener for an AppError shown on the shift details screen.
 */
class LocationErrorListener(private val error: AppError, private val fragment: ShiftDetailsFragment) : ErrorDialog.DialogListener {
    /** The map-screen directions, built for this screen's shift (the factory below knows its id). */
    private val ShowLocationActionFactory get() = ShiftLocationActionFactory(fragment.viewModel.getShiftId())

    override fun onNegative() {
        // No action needed
    }

    override fun onPositive() {
        // Only errors whose localizedMessage equals this key react to the positive button. All
        // others do nothing.
        if (error.localizedMessage == "user_lies_outside_facility") {
            fragment.viewModel.locationErrorEvent.observe(fragment.viewLifecycleOwner) { errorPair ->
                if (errorPair?.first == true) {
                    val lastLocationDetails = fragment.viewModel.lastLocationDetails
                    if (lastLocationDetails != null) {
                        fragment.findNavController()
                            .navigateIfPresent(
                                ShowLocationActionFactory.createShowLocationAction(
                                    locationDetails = LocationDetails(
                                        latitude = lastLocationDetails.latitude,
                                        longitude = lastLocationDetails.longitude,
                                        radius = lastLocationDetails.radius
                                    ),
                                    message = errorPair.second,
                                    currentLocation = fragment.viewModel.getCurrentLocation(),
                                    isLocalMode = fragment.viewModel.isLocalMode
                                )
                            )
                    }
                }
            }
        }
    }
}

/** Builds the map-screen action for the shift [shiftId] once a location check has failed. */
class ShiftLocationActionFactory(private val shiftId: String) {
    /**
     * [message] is the action the failed check was for ("clock_out", "resume"). [currentLocation]
     * is not among the map screen's arguments: that screen finds the user's position itself.
     */
    fun createShowLocationAction(locationDetails: LocationDetails, message: String, currentLocation: LatLng, isLocalMode: Boolean) =
        app.shiftdetails.handlers.ShowLocationActionFactory.createShowLocationAction(locationDetails, message, shiftId, isLocalMode)
}
