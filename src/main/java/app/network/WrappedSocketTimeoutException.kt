/*
 * A SocketTimeoutException that carries a message and returns the given throwable as its cause.
 */
package app.network

import java.net.SocketTimeoutException

class WrappedSocketTimeoutException(message: String, cause: Throwable?) :
    SocketTimeoutException(message?.let { message }) {

    override val cause: Throwable? = cause
}
