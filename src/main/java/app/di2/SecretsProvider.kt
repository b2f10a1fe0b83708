package app.di2

import com.pelnora.melvovan.data.model.Secrets
import com.pelnora.melvovan.utils.Constants
import com.google.gson.Gson
import dagger.internal.Factory

class SecretsProvider : Factory<Secrets> {
    /**
     * Each call builds a fresh Gson and maps Constants.getSecrets() onto Secrets; nothing is
     * cached.
     */
    override fun get(): Secrets = Gson().fromJson(
            Constants.getSecrets(),
            Secrets::class.java
    )

    object InstanceHolder {
        @JvmField
        val INSTANCE = SecretsProvider()
    }
}
