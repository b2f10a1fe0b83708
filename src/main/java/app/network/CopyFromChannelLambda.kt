package app.network

import io.ktor.utils.io.c_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.p_2

suspend fun copyFromChannel(source: m_2, destination: c_2) {
    // Copies without a byte limit. A failure is handed to source.i rather than thrown.
    try {
        p_2.a(source, destination, Long.MAX_VALUE)
    } catch (cause: Throwable){
        source.i(cause)
    }
}
