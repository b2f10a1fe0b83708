/*
 * Callback that closes the wrapped packet each time it is invoked.
 */
package app.net.body

import io.ktor.utils.io.core.ByteReadPacket

class ChainCloser(private val chain: ByteReadPacket) : () -> Unit {
    override fun invoke() {
        chain.close()
    }
}
