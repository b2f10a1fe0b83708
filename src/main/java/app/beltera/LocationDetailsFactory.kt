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
}
