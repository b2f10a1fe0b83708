package json

import com.google.gson.Gson

/** Turns objects into JSON text with Gson (offline chat messages, downloaded media indexes). */
class JsonConverter(private val gson: Gson = Gson()) {
    fun toJson(value: Any?): String = gson.toJson(value)
}
