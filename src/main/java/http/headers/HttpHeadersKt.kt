/*
 * Provides two helpers: one copies every header entry from a HeadersBuilder into a HeaderAppender,
 * and the other checks the first count slots of an array for null.
 */
package http.headers

import builders.HeaderAppender
import builders.HeadersBuilder

fun HeaderAppender.appendHeaders(headers: HeadersBuilder) {
    headers.entries().forEach {
        // Each key is passed with all its values in one appendAll call.
        appendAll(it.key, it.value)
    }
}


fun checkIndicesNotNull(count: Int, array: Array<Any?>) {
    for (i in 0 until count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

// Not supported: always fails.
fun setBounds(x: Float, y: Float, z: DismissListener) {
    throw NullPointerException()
}
