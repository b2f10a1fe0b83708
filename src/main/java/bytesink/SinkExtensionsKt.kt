package bytesink

import buffers.writeBytes
import segments.prepareChunk
import sink.BufferChunk
import sink.ByteSink

/**
 * Always fails with a [NullPointerException].
 */
fun BufferChunk.unsupported(index: Int) {
    throw NullPointerException()
}

/**
 * Sink the range with `offset.. offset+byteCount` of [src] into this.
 */
fun ByteSink.writeRange(src: ByteArray, offset: Int, byteCount: Int) {
    var srcIdx = offset
    var remaining = byteCount

    var chunk = this.prepareChunk(1, null)
    try {
        while (true) {
            // Each pass copies only what fits in the current chunk: with 10 bytes left and 4 free,
            // it writes 4 and then asks for a further chunk.
            val n = Math.min(remaining, chunk.limit - chunk.writePosition)
            chunk.writeBytes(src, srcIdx, n)
            srcIdx += n
            remaining -= n
            if (remaining <= 0) return
            chunk = prepareChunk(1, chunk)
        }
    } finally {
        // Runs on return and on exception, so the write is always completed.
        this.completeWrite()
    }
}
fun ByteSink.writeAll(bs: ByteArray) = writeRange(bs, 0, bs.size)
