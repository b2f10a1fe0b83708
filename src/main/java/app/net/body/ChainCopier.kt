package app.net.body

import packet.ByteReadPacket

/**
 * Each call builds a new packet from copies of every chunk, linked head first in the same order,
 * with the same remaining and pool.
 */
class ChainCopier(private val chain: ByteReadPacket) : () -> ByteReadPacket {
    override fun invoke(): ByteReadPacket {
        return with(chain) {
            val headCopy = head.copy()
            var currentTail = headCopy

            var current = head.next
            while (current != null) {
                val copy = current.copy()
                currentTail.next = copy
                currentTail = copy
                current = current.next
            }

            ByteReadPacket(headCopy, remaining, pool)
        }
    }
}
