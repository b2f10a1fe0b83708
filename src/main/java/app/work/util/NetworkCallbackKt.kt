/*
 * Inline extension forwarding a callback to registerDefaultNetworkCallback, so it follows the
 * default network.
 */
package app.work.util

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback

inline fun ConnectivityManager.registerDefaultCallback(networkCallback: NetworkCallback) = registerDefaultNetworkCallback(networkCallback)
