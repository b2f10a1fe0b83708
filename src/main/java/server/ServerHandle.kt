package server

import nn.c_2
import qn.f_2
import qn.j
import java.io.Closeable
import java.net.Socket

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
        val pool = engine.client.t.a as j
        val connectionIterator:MutableIterator<f_2> = pool.e.iterator()
        while (connectionIterator.hasNext()) {
            val connection = connectionIterator.next()
            var socketToClose: Socket? = null
            synchronized(connection) {
                // Only connections whose p is empty are removed and closed. Others stay in the
                // pool.
                if (connection.p.isEmpty()) {
                    connectionIterator.remove()
                    connection.j_2 = true
                    socketToClose = connection.d!!
                }
            }
            // The socket is closed outside the synchronized block, so the connection's lock is not
            // held during close.
            if (socketToClose != null) {
                c_2.d(socketToClose)
            }
        }
        if (pool.e.isEmpty()) {
            pool.c_4.a()
        }
    }

    class ServerHolder {
        var listener: Server.Listener? = null
    }

    interface Server {
        interface Listener {

        }
    }
}
