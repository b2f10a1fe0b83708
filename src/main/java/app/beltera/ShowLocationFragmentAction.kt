package app.beltera

import androidx.navigation.NavDirections
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails

/**
 * The same map-screen directions as ActionToShowLocationFragment, in the argument order the
 * original LocationDetailsFactory.create passes: the three trailing texts are the off-schedule
 * layer, schedule and opening ids.
 */
class ShowLocationFragmentAction(
    locationDetails: LocationDetails,
    shiftAction: String,
    shiftId: String,
    assignShift: Boolean,
    actionForLiveNotificationFlag: Boolean,
    action: Action?,
    actionDetails: String? = null,
    actionForLiveNotification: String? = null,
    extra: String? = null
) : NavDirections by ActionToShowLocationFragment(
    locationDetails, shiftAction, shiftId, assignShift, actionForLiveNotificationFlag, action,
    actionDetails, actionForLiveNotification, extra
)
