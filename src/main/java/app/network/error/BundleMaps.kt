package app.network.error

import android.os.Bundle

/**
 * The reverse of Map.toBundle: each key with its stored value (toBundle stores strings).
 */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any> = buildMap { for (key in keySet()) get(key)?.let { put(key, it) } }
