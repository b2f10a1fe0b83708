package restclient

import okhttp3.OkHttpClient

/** The HTTP engine over OkHttp: the client that sends the calls and the headers added to each. */
class OkHttpEngine(val client: OkHttpClient, val settings: Map<String, String>) {

    /** What an engine is built from: the OkHttp client builder and the default headers. */
    class Config {
        val clientBuilder = OkHttpClient.Builder()
        val settings = mutableMapOf<String, String>()
    }
}
