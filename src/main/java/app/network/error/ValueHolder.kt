package app.network.error

/**
 * Wraps a value together with a flag marking whether it has been handled.
 */
class ValueHolder<out T>(val value: T) {

    /**
     * Starts false. The consumer of value sets it to mark the value as used.
     */
    var handled: kotlin.Boolean = false
}
