package app.resetpin

import app.dalvarex.forms.Function1Adapter

/** The picker's positive-button adapter for a handler of the picked epoch millis. */
@Suppress("FunctionName")
internal fun Function1Adapter(function: (Long) -> Unit) = Function1Adapter { function(it as Long) }
