package app.network

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

suspend fun copyFromChannel(source: ByteReadChannel, destination: ByteWriteChannel) {
    // Copies without a byte limit. A failure is handed to source.cancel and then thrown.
    try {
        source.copyTo(destination, Long.MAX_VALUE)
    } catch (cause: Throwable){
        source.cancel(cause)
        throw cause
    }
}
