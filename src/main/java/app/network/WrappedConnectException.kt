/*
 * A ConnectException that carries the given message and an explicit cause.
 */
package app.network

import java.net.ConnectException

class WrappedConnectException(message: String, cause: Throwable?) :
    ConnectException(message?.let { message }) {

    override val cause: Throwable? = cause
}
