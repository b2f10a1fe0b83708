package bytesink

import io.ktor.utils.io.core.internal.ChunkBuffer as BufferChunk
import io.ktor.utils.io.core.Output as ByteSink
import io.ktor.utils.io.core.writeFully

/**
 * Always fails with a [NullPointerException].
 */
fun BufferChunk.unsupported(index: Int) {
    throw NullPointerException()
}

/**
 * Sink the range with `offset.. offset+byteCount` of [src] into this.
 */
fun ByteSink.writeRange(src: ByteArray, offset: Int, byteCount: Int) = writeFully(src, offset, byteCount)
fun ByteSink.writeAll(bs: ByteArray) = writeRange(bs, 0, bs.size)
