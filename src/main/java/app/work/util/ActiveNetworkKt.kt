/*
 * Inline extension returning the manager's active network, or null when none.
 */
package app.work.util

import android.net.ConnectivityManager
import android.net.Network

inline fun ConnectivityManager.activeNetwork(): Network? = activeNetwork
