package app.di2

import com.pelnora.melvovan.data.model.Secrets
import com.pelnora.melvovan.utils.Constants
import re.k_2
import tk.b_2

class SecretsProvider : b_2<Secrets> {
    /**
     * Each call builds a fresh k_2 and maps Constants.getSecrets() onto Secrets; nothing is
     * cached.
     */
    override fun get(): Secrets = k_2().b(
            Secrets::class.java,
            Constants.getSecrets()
    )

    object InstanceHolder {
        @JvmField
        val INSTANCE = SecretsProvider()
    }
}
