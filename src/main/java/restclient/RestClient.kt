package restclient

import okhttp3.Request

/** Sends REST calls through [engine]. */
class RestClient(val engine: OkHttpEngine) {

    /** Collects the engine configuration (an [OkHttpEngine.Config]) before the client is made. */
    class Builder {
        var engine: Any? = null
    }

    /** GETs [url] with the engine's default headers; the body text, or null on an error status. */
    fun get(url: String): String? {
        val request = Request.Builder().url(url).apply { engine.settings.forEach { (k, v) -> header(k, v) } }.build()
        return engine.client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
    }
}
