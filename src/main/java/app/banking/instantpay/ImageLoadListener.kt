/*
 * Glide listener for the GIF on the transaction result screen. Once the GIF loads, it is set to
 * play one loop, and EnableOnLoadCallback enables the button when that loop ends.
 */
package app.banking.instantpay

import app.databinding.TransactionResultBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val binding: TransactionResultBinding
) : RequestListener<GifDrawable> {

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource.setLoopCount(1)
        resource.registerAnimationCallback(EnableOnLoadCallback(binding))
        // Returning false lets Glide still deliver the GIF to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // False leaves failure handling to Glide; no animation callback is registered on this
        // path, so this listener never enables the button.
        return false
    }
}
