/*
 * Turns a failure whose innermost cause is a SocketTimeoutException into a
 * WrappedSocketTimeoutException. Its message is built from the request, and the original throwable
 * is kept as its cause; any other input is returned unchanged.
 */
package app.network

import cl.o0_2
import fl.e_2
import java.net.SocketTimeoutException

class TimeoutErrorMapper(private val request: e_2) : Function1<Throwable?, Throwable?> {

    override fun invoke(realCause: Throwable?): Throwable? {

        var result = realCause
        // Innermost cause of the chain
        var socketTimeOutException = realCause?.let {
            var cause: Throwable? = it
            // Follows cause links down to the deepest throwable, and a null input stays null and
            // passes straight through.
            while (cause?.cause != null)
                cause = cause.cause
            cause
        }

        when(socketTimeOutException){
            is SocketTimeoutException->
                return WrappedSocketTimeoutException(
                    message = "Socket timeout has expired [url=${request.a}, socket_timeout=${(request.a() as o0_2.a_2?)?.c ?: "unknown"}] ms",
                    cause = realCause
                )
        }
        return result
    }

}
