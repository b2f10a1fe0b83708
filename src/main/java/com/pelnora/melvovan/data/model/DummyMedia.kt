/*
 * Wraps a local file as a conversation media item, taking its name, size and MIME type from the
 * file and its category and sid from constants, so a message's attachment can point at a file on
 * the device.
 */
package com.pelnora.melvovan.data.model

import android.webkit.MimeTypeMap
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.Media
import com.twilio.conversations.MediaCategory
import java.io.File

data class DummyMedia(val mediaFile: File) : Media {

    /**
     * The MIME type is looked up from the file's extension; for an extension the platform has no
     * mapping for, the lookup returns null and the !! throws NullPointerException.
     */
    override fun getContentType(): String {
        return MimeTypeMap
            .getSingleton()
            .getMimeTypeFromExtension(
                mediaFile.extension
            )!!
    }

    override fun getCategory(): MediaCategory {
        return MediaCategory.MEDIA
    }

    override fun getFilename(): String {
        return mediaFile.name
    }

    override fun getSid(): String {
        return "dummyMediaSid"
    }

    override fun getSize(): Long {
        return mediaFile.length()
    }

    override fun getTemporaryContentUrl(listener: CallbackListener<in String>): CancellationToken {
        // The listener is called synchronously before the token is returned, and the token's
        // cancel action does nothing.
        listener.onSuccess("file://" + mediaFile.absolutePath); return CancellationToken {} // local file: its own URL
    }
}
