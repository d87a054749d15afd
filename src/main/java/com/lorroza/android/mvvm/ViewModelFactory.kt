/*
 * Creates view models by looking up a provider for the requested class in an injected map and
 * returning that provider's instance.
 */
package com.lorroza.android.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The key must be the exact requested class; a subclass or supertype registered in the map
        // does not match.
        val provider = providers[modelClass] ?: throw ViewModelNotFoundInProvidersException(modelClass)
        return provider.get() as T
    }
}
