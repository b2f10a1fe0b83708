/*
 * Returns the view model stored under a key, creating one with the factory when the store holds
 * nothing there or holds a model of another class. The key is added to the creation extras, and
 * the new model is stored under that key, so a later call with the same key and class returns the
 * same instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {

    fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        var viewModel = store[key]
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        val mutableExtras = MutableCreationExtras(extras)
        mutableExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
        viewModel =
            try {
                factory.create(modelClass, mutableExtras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, mutableExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
        // a model previously stored under the same key is cleared
        store.put(key, viewModel)

        return viewModel
    }
}
