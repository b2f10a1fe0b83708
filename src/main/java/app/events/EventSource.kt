package app.events

/** Something that tells its listeners about events as they happen. */
interface EventSource {
    interface Listener {
        fun onEvent(event: Event?)
    }
}

/** One event passed to an [EventSource.Listener]. */
open class Event
