package com.lorroza.android.mvvm

import androidx.lifecycle.ViewModelProvider

/**
 * The ViewModelFactoryOwner interface indicates a class can provide some implementation of a
 * [ViewModelProvider.Factory], which will be used to generate [androidx.lifecycle.ViewModel]s
 * correctly.
 */
interface ViewModelFactoryOwner {

    /**
     * ### viewModelProviderFactory
     *
     * Implementation of [ViewModelProvider.Factory] used for the creation of
     * [androidx.lifecycle.ViewModel]s.
     */
    var viewModelProviderFactory: ViewModelProvider.Factory
}
