/*
 * Copies the whole array into a new packet on every call. If writing or building throws, the
 * builder is closed before the exception is rethrown to the caller.
 */
package app.net.body

import bytesink.writeAll
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.BytePacketBuilder

class ByteArrayReader(private val bytes: ByteArray) : () -> ByteReadPacket {
    override fun invoke(): ByteReadPacket {
        val builder = BytePacketBuilder()
        try {
            builder.writeAll(bytes)
            return builder.build()
        } catch (e: Throwable) {
            builder.close()
            throw e
        }
    }
}
