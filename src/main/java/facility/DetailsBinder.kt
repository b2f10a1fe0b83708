/*
 * Called with the loaded details to fill the facility-or-agency details screen. It first sets up
 * the image pager and its page indicator, then writes a title and value into each labelled row.
 * The name row's title depends on the activity view model's facility type, so that type must
 * already be set.
 */
package facility

import adapters.ImagePagerAdapter
import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.FacilityOrAgencyDetails
import com.pelnora.melvovan.ui.main.account.facility_details.FacilityOrAgencyDetailsActivity

class DetailsBinder(
    val activity: FacilityOrAgencyDetailsActivity
) : (FacilityOrAgencyDetails) -> Unit {
    override operator fun invoke(details: FacilityOrAgencyDetails) {
        activity.binding.apply {
            val pageIndicator = pageIndicator
            // A null or empty image list only hides the indicator. Otherwise the indicator's count
            // matches the number of images and it starts on page 0, and ImagePagerListener moves
            // it as the pager scrolls.
            if (!details.facilityImages.isNullOrEmpty()) {
                facilityImagesPager.adapter = ImagePagerAdapter(details.facilityImages)
                pageIndicator.count = details.facilityImages.size
                pageIndicator.selection = 0
                pageIndicator.visibility = View.VISIBLE
            } else
                pageIndicator.visibility = View.GONE
            facilityItem.apply {
                // Only the exact value "type_agency" gets the agency label; any other type,
                // including the default "type_facility", gets the facility label.
                title.text = activity.getString(
                    if (activity.viewModel.facilityType == "type_agency") R.string.agency_colon
                    else R.string.facility_colon
                )
                description.text = details.name
            }
            emailItem.apply {
                title.text = activity.getString(R.string.email_id)
                description.text = details.email
            }
            phoneItem.apply {
                title.text = activity.getString(R.string.phone_number_small_n)
                description.text = details.getPhoneString()
            }
            addressItem.apply {
                title.text = activity.getString(R.string.address)
                description.text = details.address.addressString
            }
            timeZoneItem.apply {
                title.text = activity.getString(R.string.timezone)
                description.text = details.timeZone
            }
        }
    }
}
