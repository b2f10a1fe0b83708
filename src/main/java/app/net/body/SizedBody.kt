package app.net.body

import packet.ByteInput

/**
 * size may be null; provider yields the input on demand.
 */
class SizedBody(val size: Long?, val provider: () -> ByteInput)
