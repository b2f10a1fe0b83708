/*
 * Supplies the CRLF terminator encoded as UTF-8 bytes, and a suspending copy from a byte input
 * into a write channel. A ByteReadPacket goes to writePacket in one step. Any other input is read
 * in chunks into the channel's free space, one write per pass, until its end is reached.
 */
package app.net.body

import io.ktor.utils.io.charsets.encodeToByteArray
import io.ktor.utils.io.core.readAvailable
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.write
import io.ktor.utils.io.core.Input as ByteInput
import io.ktor.utils.io.core.ByteReadPacket
import kotlin.text.Charsets

val CRLF: ByteArray = Charsets.UTF_8.let { charset ->
    if (charset == Charsets.UTF_8) {
        "\r\n".encodeToByteArray()
    } else {
        charset.newEncoder().encodeToByteArray("\r\n", 0, 2)
    }
}

internal suspend fun ByteInput.copyTo(dst: ByteWriteChannel) {
    if (this is ByteReadPacket) {
        dst.writePacket(this)
        return
    }

    while (!endOfInput) {
        // Fills the channel's free space from startOffset up to endExclusive and commits what was read.
        dst.write { freeSpace, startOffset, endExclusive ->
            readAvailable(freeSpace, startOffset, endExclusive - startOffset).toInt()
        }
    }
}
