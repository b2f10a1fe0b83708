package app.net.body

import charset.encodeWith
import chunk.Segment
import input.readInto
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.e0_2
import io.ktor.utils.io.g0_2
import packet.BufferChunk
import packet.ByteInput
import packet.ByteReadPacket
import kotlin.text.Charsets

/**
 * Line break as two bytes, CR then LF, encoded as UTF-8.
 */
val CRLF: ByteArray = Charsets.UTF_8.let { charset ->
    if (charset == Charsets.UTF_8) {
        "\r\n".encodeToByteArray()
    } else {
        charset.newEncoder().encodeWith("\r\n", 2)
    }
}

/**
 * Copies all remaining input into dst; a ByteReadPacket is handed over in a single write.
 */
internal suspend fun ByteInput.copyTo(dst: ByteWriteChannel) {
    if (this is ByteReadPacket) {
        dst.writePacket(this)
        return
    }

    // One write buffer per pass until the input ends.
    while (!endOfInput) {
        // Takes a write buffer from the channel's write session, or from the shared pool when it has none
        val session = if (dst is e0_2) dst.a() else null
        val requested = if (session != null) {
            session.b(1) ?: g0_2.b(session, 1)
        } else {
            Segment.pool.borrow().also {
                it.resetForWrite(it.writePosition - it.readPosition)
                it.reserveEndGap()
            }
        }
        val chunkBuffer = requested as BufferChunk? ?: Segment.Empty

        // Stays 0 if reading throws early, so the failure path hands back the buffer with no bytes
        // counted.
        var bytesCopied = 0
        try {
            val offset = chunkBuffer.readLimit.toLong()
            // Fills from readLimit up to limit, e.g. readLimit 100 and limit 4096 allow up to 3996
            // bytes.
            bytesCopied = readInto(chunkBuffer.memory, offset, chunkBuffer.limit - offset).toInt()
            chunkBuffer.commitWritten(bytesCopied)
        } catch (e: Throwable) {
            // The buffer is returned to dst on failure too, then the error is rethrown.
            if (dst is e0_2) dst.b(bytesCopied) else g0_2.a(dst, chunkBuffer)
            throw e
        }
        if (dst is e0_2) dst.b(bytesCopied) else g0_2.a(dst, chunkBuffer)
    }
}
