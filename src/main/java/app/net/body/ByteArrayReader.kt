package app.net.body

import bytesink.writeAll
import packet.ByteReadPacket
import packet.ByteSink

/**
 * Each call builds a new packet holding bytes; on failure the builder is closed before rethrowing.
 */
class ByteArrayReader(private val bytes: ByteArray) : () -> ByteReadPacket {
    override fun invoke(): ByteReadPacket {
        val builder = ByteSink(null)
        try {
            builder.writeAll(bytes)
            return builder.build()
        } catch (e: Throwable) {
            builder.close()
            throw e
        }
    }
}
