/*
 * Builds an OkHttpClient with 30-second connect, read and write timeouts and the injected
 * interceptor, and returns a fresh client on each get() call.
 */
package melvovan.api

import dagger.internal.Factory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * OKHttp Client Provider
 */
class HttpClientProvider (
    private val tokenInterceptorProvider: Provider<Interceptor>
): Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        val tokenInterceptor = tokenInterceptorProvider.get()
        // addInterceptor, unlike addNetworkInterceptor, runs the interceptor once per call, before
        // redirects are followed.
        return OkHttpClient.Builder()
            .apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                // Add the token-aware interceptor
                addInterceptor(tokenInterceptor)
            }.build()
    }
}
