package com.pelnora.melvovan.ui.main.account.facility_details

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutToolbarCommonBinding
import app.network.error.ApiError
import app.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.FacilityOrAgencyDetails

/** The parts of the details the screen shows, under the names it reads. */
val FacilityOrAgencyDetails.images: List<String> get() = facilityImages.orEmpty()
val FacilityOrAgencyDetails.addressLine1: String? get() = address.streetLine1
val FacilityOrAgencyDetails.addressLine2: String? get() = address.streetLine2
val FacilityOrAgencyDetails.state: String? get() = address.state
val FacilityOrAgencyDetails.postalCode: String? get() = address.zipCode

/** Sets the toolbar title from a string resource. */
fun BaseActivity.setToolbarTitle(toolbar: LayoutToolbarCommonBinding, titleId: Int) {
    toolbar.toolbarTitle.text = getString(titleId)
}

/**
 * The error event delivers each error once already (SingleLiveEvent), so the content is always
 * handed out, paired with nothing else.
 */
fun ApiError.getContentIfNotHandled(): Pair<ApiError, Unit>? = this to Unit

/** Pages through the facility or agency photos, one full-width picture each, loaded with Glide. */
class ImageCarouselAdapter(
    private val activity: FacilityOrAgencyDetailsActivity,
    private val images: List<String>
) : RecyclerView.Adapter<ImageCarouselAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(
        ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide.with(activity).load(images[position]).into(holder.imageView)
    }

    override fun getItemCount() = images.size
}
