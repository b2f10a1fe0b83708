/*
 * Each call returns a separate copy of the wrapped packet for reading.
 */
package app.net.body

import io.ktor.utils.io.core.ByteReadPacket

class ChainCopier(private val chain: ByteReadPacket) : () -> ByteReadPacket {
    override fun invoke(): ByteReadPacket {
        return chain.copy()
    }
}
