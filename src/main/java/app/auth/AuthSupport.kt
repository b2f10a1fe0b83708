package app.auth

import app.network.error.SingleLiveEvent

/** Sends [value] to the event's observer (the compiled form named this call). */
fun <T> SingleLiveEvent<T>.call(value: T) = postValue(value)
