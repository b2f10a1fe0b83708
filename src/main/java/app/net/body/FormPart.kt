/*
 * Holds one form part's key, value and headers; the key defaults to "file". Equality and hashing
 * combine all three fields, so two parts with equal key, value and headers count as the same part.
 */
package app.net.body

import okhttp3.Headers

class FormPart<out T : Any>(val key: String = "file", val value: T, val headers: Headers) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormPart<*>) return false
        return key == other.key && value == other.value && headers == other.headers
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String = "FormPart(key=$key, value=$value, headers=$headers)"
}
