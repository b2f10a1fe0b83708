package app.net.body

import io.ktor.utils.io.core.ByteReadPacket
import java.nio.ByteBuffer

/**
 * Each call builds a new packet over bytes.
 */
class ByteArrayChunkFactory(private val bytes: ByteArray) : () -> ByteReadPacket {
    override fun invoke(): ByteReadPacket {
        // Reading runs over the whole wrapped array; the buffer is released to BufferDiscarder.
        return ByteReadPacket(ByteBuffer.wrap(bytes, 0, bytes.size), BufferDiscarder())
    }
}
