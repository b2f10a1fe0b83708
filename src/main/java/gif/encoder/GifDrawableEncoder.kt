package gif.encoder

import android.util.Log
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.measurement.ed_2
import com.google.android.gms.internal.measurement.fd_2
import i1.e1_2
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import wa.q2_2
import xl.e_2
import yl.a_2

/**
 * Saves a GIF by writing its original source bytes to the file. Frames are not re-encoded.
 */
class GifDrawableEncoder : ResourceEncoder<GifDrawable>, q2_2 {
    /**
     * SOURCE makes Glide cache the unmodified source data, which matches what encode writes.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable: GifDrawable = data.get()

        return try {
            val frameLoader = drawable.state.frameLoader
            val decoder = frameLoader.gifDecoder

            // A read-only view has its own position and limit, so writing it out leaves the
            // decoder's buffer position unchanged.
            val input = decoder.getData().asReadOnlyBuffer()

            ByteBufferUtil.toFile(input, file)

            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun zza(): Any? {
        return (fd_2.t.get() as ed_2).zzg()
    }

    companion object {
        @JvmField
        var instance: GifDrawableEncoder? = null

        /**
         * Copies bytes from the packet's segments into [buffer] until it is full;
         * throws if the packet runs out first.
         */
        @JvmStatic
        fun fillBuffer(packet: e_2, buffer: ByteBuffer) {
            // A null from prepareRead ends the loop early; the check after the loop then throws.
            while (buffer.hasRemaining()) {
                val segment: a_2 = packet.prepareRead(1) ?: break
                val remaining = buffer.remaining()
                val available = segment.c_4 - segment.b
                // Strict less-than: when the segment holds exactly what is needed, the else path
                // consumes and releases the whole segment. For example, with 10 bytes needed and
                // 25 available, only 10 are copied, the segment stays at the head, and segment.b
                // becomes the head position.
                if (remaining < available) {
                    e1_2.c(segment, buffer, remaining)
                    packet.headPosition = segment.b
                    break
                }
                // The segment fits entirely, so copy all of it and release it before reading the
                // next one.
                e1_2.c(segment, buffer, available)
                packet.releaseHead(segment)
            }
            // Reached only when the segments ran out; the message reports how many bytes are still
            // missing.
            if (buffer.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: " + buffer.remaining() + " more bytes required")
            }
        }

        @JvmStatic
        fun isNotContinuation(b: Byte) : Boolean {
            // UTF-8 continuation bytes are 0x80..0xBF, which is -128..-65 as a signed byte. For
            // example, 0xBF (-65) gives false and 0xC0 (-64) gives true.
            return b > -65;
        }

    }
}
