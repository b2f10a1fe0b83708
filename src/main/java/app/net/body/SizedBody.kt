/*
 * Pairs a nullable size with a provider function that yields the body's input.
 */
package app.net.body

import io.ktor.utils.io.core.Input as ByteInput

class SizedBody(val size: Long?, val provider: () -> ByteInput)
