/*
 * Shared singleton callback that accepts any nullable ValueHolder and does nothing with it.
 */
package app.dalvarex

import app.network.error.ValueHolder

internal object NoOpEventLambda : Function1<ValueHolder<*>?, Unit> {
    override fun invoke(value: ValueHolder<*>?) {}
}
