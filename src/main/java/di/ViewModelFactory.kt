/*
 * Creates ViewModels by looking up a provider registered under the requested class or under one of
 * its subtypes.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

public class ViewModelFactory(
    private val providers: Map<out Class<*>, Provider<*>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The first entry whose key is assignable to modelClass wins, in map iteration order; if
        // none matches, IllegalArgumentException is thrown.
        val provider = providers.entries.firstOrNull { (viewModelClass, _) ->
            modelClass.isAssignableFrom(viewModelClass)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        return provider.get() as T
    }
}
