package server

import java.io.Closeable

class ServerHandle : Closeable {

    val server: Server

    constructor(server: ServerEngine) {
        this.server = server
    }

    override fun close() {
        val engine = server as ServerEngine
        // Shutting down the executor first stops new work from being queued while connections are
        // closed.
        engine.executor.shutdown()
        // Closes and removes every idle pooled connection; connections still carrying calls stay
        // in the pool.
        engine.client.connectionPool.evictAll()
    }

    class ServerHolder {
        var listener: Server.Listener? = null
    }

    interface Server {
        interface Listener {

        }
    }
}
