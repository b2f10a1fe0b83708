/*
 * Draws a loaded shift into the details fragment's binding, or goes to the stats screen once the
 * shift has a clock-out time. Most fields are copied straight from the model into text views.
 * String resources format the category, title and rate, and a plural formats the break length. The
 * image carousel and its page indicator appear only when images exist. The facility's coordinates
 * and radius are stored on the view model as LocationDetails for later use.
 */
package app.shiftdetails.handlers

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.data.model.ShiftDetails
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import com.pelnora.melvovan.ui.main.shifts.details.isEligibleToApply
import java.text.DecimalFormat

class ShiftDetailsRenderer(private val receiver: ShiftDetailsFragment) : (ShiftDetails) -> Unit {
    override fun invoke(info: ShiftDetails) {
        // With no binding the update is dropped.
        val binding = receiver.binding ?: return
        // Any non-null clock-out time routes to the stats action and skips all drawing below.
        if (info.clockedOutTime != null) {
            NavigationHelper.navigateToAction(
                R.id.action_navigate_stats,
                NavHostFragment.findNavController(receiver)
            )
        } else {
            binding.apply {
                group2.visibility = View.VISIBLE
                // The flipper shows only when approval is pending, the shift is not eligible to
                // apply and no retry has happened. ViewStateRenderer hides it on the exact
                // negation of this, so the two conditions must change together.
                viewFlipper.visibility =
                    if (receiver.viewModel.isPendingApproval && !info.isEligibleToApply && !receiver.viewModel.hasRetried) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                dateText.text = info.facilityName
                priceText.text = info.facilityAddress?.addressString
                amountText.text = info.laborCategory
                balanceText.text = info.role
                counterText.text =
                    receiver.getString(R.string.job_category_code, info.categoryCode)
                rateText.text = receiver.getString(R.string.job_title_code, info.titleCode)
                descriptionText.text = info.description
                tagText.text = info.title
                badgeText.text = receiver.getString(
                    R.string.shift_rate_placeholder,
                    info.rate?.let { DecimalFormat("0.##").format(it.toDouble()) }.orEmpty()
                )
                errorText.text =
                    info.getSpecializationAndTimeText(receiver.viewModel.preferences.countryCode)
                infoText.text = info.date
                percentText.text = info.clockInAndClockOutTimings
                // The meal time is truncated to an Int that both selects the plural form and fills
                // it; a null meal time clears the text.
                emptyText.text = info.mealTime?.let {
                    val minutes = it.toInt()
                    receiver.resources.getQuantityString(R.plurals.break_duration_placeholder, minutes, minutes)
                }
                subtitleText.text = info.contactName
                titleText.text = info.contactEmail
                captionText.text = info.contactPhone
                // The rate badge is hidden only for country code "IN".
                badgeText.visibility =
                    if (receiver.viewModel.preferences.countryCode != "IN") View.VISIBLE else View.GONE
                // The line hides only when both specialization and shift unit are null.
                errorText.visibility =
                    if (info.specialization == null && info.shiftUnit == null) View.GONE else View.VISIBLE
                imageCarousel.visibility =
                    if (!info.images.isNullOrEmpty()) View.VISIBLE else View.GONE
                pageIndicator.visibility =
                    if (!info.images.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The adapter and indicator are set up only for a non-empty list, and the
                // indicator starts at the first image.
                if (!info.images.isNullOrEmpty()) {
                    imageCarousel.adapter = CarouselAdapter(info.images)
                    pageIndicator.count = info.images.size
                    pageIndicator.setSelection(0)
                }
                info.facilityAddress?.let {
                    receiver.viewModel.lastLocationDetails =
                        LocationDetails(it.latitude ?: 0.0, it.longitude ?: 0.0, it.radius ?: 0)
                }

            }
        }
    }
}
