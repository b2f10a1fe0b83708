package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import injection.ViewModelProviderMap

public class ViewModelFactory(
    private val providers: ViewModelProviderMap
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first registered class that equals the requested class or extends it, so entry
        // order decides when several match.
        val provider = providers.entries.firstOrNull { (viewModelClass, _) ->
            modelClass.isAssignableFrom(viewModelClass)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        return provider.get() as T
    }
}
