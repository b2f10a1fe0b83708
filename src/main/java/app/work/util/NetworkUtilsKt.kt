/*
 * Inline ConnectivityManager and NetworkCapabilities extensions that forward straight to the
 * platform's capability lookup, capability check and callback unregistration, adding no logic of
 * their own.
 */
package app.work.util

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities

inline fun ConnectivityManager.networkCapabilitiesOf(network: Network?): NetworkCapabilities? = getNetworkCapabilities(network)

inline fun NetworkCapabilities.hasCapability(capability: Int): Boolean = hasCapability(capability)

inline fun ConnectivityManager.unregisterCallback(networkCallback: NetworkCallback) = unregisterNetworkCallback(networkCallback)
