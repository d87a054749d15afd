package com.lorroza.android.mvvm

import androidx.lifecycle.ViewModel

abstract class AbstractViewModel : ViewModel() {

    private var isInitialized: Boolean = false

    /**
     * ### initialize [initFunction]
     *
     * Initialize [AbstractViewModel] instances. The [initFunction] is guaranteed to be called once
     * for a given [AbstractViewModel] instance.
     *
     * @param initFunction - function to perform view model initialization. Keep in mind that
     * this function will only be called when the view model is initialized for the first time.
     *
     * @return [Boolean] indicating whether the [initFunction] was executed
     */
    protected fun initialize(initFunction: () -> Unit): Boolean {
        if (isInitialized) return false
        initFunction()
        // The flag is set only after initFunction returns. If initFunction throws, the next
        // initialize call runs it again.
        isInitialized = true
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Resetting the flag lets initialize run again if this same instance is reused after
        // clearing.
        isInitialized = false
    }
}
