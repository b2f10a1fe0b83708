package sntp

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A minimal SNTP (RFC 4330) client: asks a time server for the current time, so the overtime check
 * does not trust the device clock. The answer is handed out as "yyyy-MM-dd HH:mm:ss" in the
 * requested zone, the pattern LiveNotificationWorker parses.
 */
class SntpClient(private val host: String = DEFAULT_HOST, private val timeoutMs: Int = 10_000, private val port: Int = DEFAULT_PORT) {

    interface SntpCallback {
        fun onResponse(rawDate: String)
        fun onError(e: Exception)
    }

    /** The server's time, in milliseconds since 1970 (blocking; call off the main thread). */
    fun requestTime(): Long = DatagramSocket().use { socket ->
        socket.soTimeout = timeoutMs
        val request = ByteArray(48).also { it[0] = 0x1B } // LI 0, version 3, mode 3 (client)
        socket.send(DatagramPacket(request, request.size, InetAddress.getByName(host), port))
        val answer = DatagramPacket(ByteArray(48), 48)
        socket.receive(answer)
        // Transmit timestamp: seconds since 1900 (offset 40), then a 32-bit fraction (offset 44).
        val buffer = ByteBuffer.wrap(answer.data)
        val seconds = buffer.getInt(40).toLong() and 0xFFFFFFFFL
        val fraction = buffer.getInt(44).toLong() and 0xFFFFFFFFL
        (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L
    }

    /** The server's time formatted for [timeZone]. */
    fun requestDate(timeZone: TimeZone): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { this.timeZone = timeZone }
            .format(Date(requestTime()))

    companion object {
        /**
         * The time host is the backend's host (from the app's secrets); a backend URL with its own
         * port (the local stand-in) answers SNTP on that port number over UDP, otherwise port 123.
         */
        private val backend get() = java.net.URI(com.pelnora.melvovan.utils.Constants.secrets.baseUrl)
        val DEFAULT_HOST: String get() = backend.host
        val DEFAULT_PORT: Int get() = backend.port.takeIf { it > 0 } ?: 123
        private const val SECONDS_1900_TO_1970 = 2_208_988_800L
    }
}
