package app.shiftdetails.handlers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The facility photos of the shift details, one full-width picture per page, loaded with Glide. */
class CarouselAdapter(images: List<String>) : RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

    private var images: List<String> = images

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /** Shows a new set of photos (a reloaded shift). */
    fun updateImageData(images: List<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.imageView).load(images[position]).into(holder.imageView)
    }

    override fun getItemCount() = images.size
}
