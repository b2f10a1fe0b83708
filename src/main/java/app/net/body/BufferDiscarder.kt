/*
 * Release callback that ignores the buffer it is given and does nothing.
 */
package app.net.body

import java.nio.ByteBuffer

class BufferDiscarder : (ByteBuffer) -> Unit {
    override fun invoke(buffer: ByteBuffer) = Unit
}
