package app.beltera

import com.pelnora.melvovan.data.model.LocationDetails

object LocationDetailsFactory {
    fun create(
        locationDetails: LocationDetails,
        shiftAction: String,
        openingDailyId: String,
        assignShift: Boolean,
        actionDetails: String? = null,
        actionForLiveNotification: String? = null,
        extra: String? = null
    ): ShowLocationFragmentAction {
        // The fifth and sixth arguments are always false and null here; only the three trailing
        // values differ between callers.
        return ShowLocationFragmentAction(
            locationDetails,
            shiftAction,
            openingDailyId,
            assignShift,
            false,
            null,
            actionDetails = actionDetails,
            actionForLiveNotification = actionForLiveNotification,
            extra = extra
        )
    }

    /**
     * The map screen for an off-schedule shift: the facility's geofence, the off-schedule action,
     * the shift position and, when a listed shift was picked, its layer, schedule and opening ids.
     */
    fun create(
        details: LocationDetails,
        belteRaAction: String,
        jobPosition: String,
        isInitialLoad: Boolean?,
        openingDailyLayerId: String? = null,
        masterScheduleId: String? = null,
        openingDailyId: String? = null
    ) = ActionToShowLocationFragment(
        details, belteRaAction, jobPosition, isInitialLoad == true, false, null,
        openingDailyLayerId, masterScheduleId, openingDailyId
    )
}
