/*
 * Builds the Retrofit Api on each get() call: the OkHttpClient comes from the injected provider,
 * the base URL from a shared secrets instance, and Gson decodes JSON bodies.
 */
package melvovan.api

import app.di2.SecretsProvider
import com.pelnora.melvovan.data.model.Secrets
import dagger.internal.Factory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import javax.inject.Provider

/**
 * Retrofit ApiService Provider
 */
class ApiServiceProvider (
    private val clientProvider : Provider<OkHttpClient>
): Factory<Api> {

    private val secretsProvider: Provider<Secrets> =
        SecretsProvider.InstanceHolder.INSTANCE

    override fun get(): Api {
        val httpClient = clientProvider.get()
        val secrets = secretsProvider.get()
        // Retrofit rejects a base URL whose path does not end in a slash, so build() throws if
        // secrets.baseUrl lacks one.
        val retrofit = Retrofit.Builder()
            .baseUrl(secrets.baseUrl)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(com.google.gson.Gson()))
            .client(httpClient)
            .build()
        return retrofit.create(Api::class.java)
    }
}
