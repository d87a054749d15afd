package com.lorroza.android.mvvm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty

/**
 * Each helper is inline and reified so T::class is captured at the call site. The returned
 * delegate resolves the view model on every read, not once, so the owner's factory must be
 * assigned before the first read. Repeated reads get the same cached instance from the owner's
 * ViewModelStore.
 */
object ViewModelFactoryDelegates {

    /**
     * ### viewModelFactory
     *
     * Retrieves a view model for a given [FragmentActivity]. The activity must be a
     * [ViewModelFactoryOwner] or an [OptionalViewModelFactoryOwner], whose
     * viewModelProviderFactory is used as the [ViewModelProvider.Factory] to initialize the view
     * model's injected dependencies (if any).
     *
     * @receiver host activity for the view model creation
     * @return instantiated view model for the activity
     */
    inline fun <reified T : ViewModel> FragmentActivity.viewModelFactory(): ReadOnlyProperty<Any?, T> =
        ActivityViewModelDelegate(this, T::class)

    /**
     * ### viewModelFactory
     *
     * Retrieves a view model for a given [Fragment]. The fragment (or, with [useParent], its
     * activity) must be a [ViewModelFactoryOwner] or an [OptionalViewModelFactoryOwner], whose
     * viewModelProviderFactory is used as the [ViewModelProvider.Factory] to initialize the view
     * model's injected dependencies (if any).
     *
     * @receiver host fragment for the view model creation
     * @param useParent determines whether the fragment's or the parent activity's view model should
     * be returned
     * @return instantiated view model for the fragment
     */
    inline fun <reified T : ViewModel> Fragment.viewModelFactory(useParent: Boolean = false): ReadOnlyProperty<Any?, T> =
        FragmentViewModelDelegate(this, T::class, useParent)

    /**
     * ### viewModelFactory
     *
     * Retrieves a ViewModel for a given [View]. This property can only be used with Views that are
     * bound to a [FragmentActivity], which must be a [ViewModelFactoryOwner] or an
     * [OptionalViewModelFactoryOwner]. Using this method allows for sharing of view models between
     * [View]s living under a common activity.
     *
     * @receiver view whose activity hosts the view model
     * @return instantiated view model for the view's activity
     */
    inline fun <reified T : ViewModel> View.viewModelFactory(): ReadOnlyProperty<Any?, T> = ViewViewModelDelegate(this, T::class)
}
