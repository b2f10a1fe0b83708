package app.net.body

import input.remainingOf
import java.nio.ByteBuffer
import packet.ByteBufferPool
import packet.ByteReadPacket

/**
 * Each call builds a new packet over bytes.
 */
class ByteArrayChunkFactory(private val bytes: ByteArray) : () -> ByteReadPacket {
    override fun invoke(): ByteReadPacket {
        val pool = ByteBufferPool(
            ByteBuffer.wrap(bytes, 0, bytes.size),
            BufferDiscarder()
        )
        // Reading runs from 0 to writePosition, so the whole written span is readable.
        val chunk = pool.borrow().also {
            it.readPosition = 0
            it.startGap = 0
            it.readLimit = it.writePosition
        }
        return ByteReadPacket(chunk, remainingOf(chunk), pool)
    }
}
