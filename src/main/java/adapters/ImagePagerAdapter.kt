/*
 * Shows a list of image URLs as pages. onCreateViewHolder makes a bare ImageView for each page,
 * and onBindViewHolder has Glide load the URL at that position into it.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Pages through image URLs (the facility or agency photos), one full-width picture per page,
 * loaded with Glide.
 */
class ImagePagerAdapter(private val images: List<String>) :
    RecyclerView.Adapter<ImagePagerAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context).apply {
            // Uses the parent's width once it has been laid out and falls back to MATCH_PARENT
            // otherwise, because a width of 0 before layout would leave the page with no width.
            layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.imageView).load(images[position]).into(holder.imageView)
    }

    override fun getItemCount(): Int = images.size
}
