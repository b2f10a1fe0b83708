package app.work.util

import androidx.work.impl.WorkDatabase
import app.network.ErrorListener
import app.network.ErrorSink

// Holds either an ErrorSink or a WorkDatabase, depending on the constructor used
class DatabaseHolder : ErrorListener
{
    val delegate: Any?

    constructor(sink: ErrorSink?) {
        delegate = sink
    }

    constructor(workDatabase: WorkDatabase) {
        delegate = workDatabase
    }

    // Needs a holder built with a non-null ErrorSink, or the cast fails.
    override fun onError(url: String?, type: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as ErrorSink).handleError(url, type, error, body, headers)
    }
}
