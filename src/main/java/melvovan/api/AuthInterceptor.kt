/*
 * Adds a Bearer Authorization header to each outgoing request, picking the token according to a
 * stored flag; when no token is found the request goes on without the header.
 */
package melvovan.api

import okhttp3.Interceptor
import okhttp3.Response
import storage.PreferenceStore

/**
 * OkHttp interceptor
 * - Adds "Authorization: Bearer <token>" header automatically
 */
class AuthInterceptor(
    private val preferences: PreferenceStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // While notification_action is true, only the notification token is used; if it is
        // missing, no header is sent and authToken is not tried.
        if (preferences.sharedPreferences.getBoolean("notification_action", false)) {
            val token = preferences.sharedPreferences.getString("notification_auth_token", null)
            if (token != null) {
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }
        } else {
            preferences.authToken?.let { token ->
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }
        }
        return chain.proceed(requestBuilder.build())
    }
}
