/*
 * A Glide encoder that caches a GifDrawable by writing its raw buffer to the file.
 */
package gif.encoder

import android.util.Log
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.io.IOException

class GifDrawableEncoder : ResourceEncoder<GifDrawable> {
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE caches the source bytes rather than a transformed result.
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable: GifDrawable = data.get()

        return try {
            val input = drawable.buffer

            // A failed write raises IOException, which makes the method return false.
            ByteBufferUtil.toFile(input, file)

            true
        } catch (e: IOException) {
            // Only logs when the tag is loggable at WARN; the false return happens either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    companion object {
        @JvmField
        var instance: GifDrawableEncoder? = null

        @JvmStatic
        fun isNotContinuation(b: Byte) : Boolean {
            // Bytes compare as signed values: -64 and every non-negative byte give true, while -65
            // down to -128 give false.
            return b > -65;
        }

    }
}
