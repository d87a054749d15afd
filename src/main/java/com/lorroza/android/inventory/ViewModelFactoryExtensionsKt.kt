/*
 * Lets a View find the activity hosting it and get activity-scoped ViewModels lazily. The view's
 * context is unwrapped through wrapper layers to an Activity, which must be a ComponentActivity.
 * The ViewModel then comes from that activity's store, so every view in one activity shares one
 * instance per type.
 */
@file:JvmName("ViewModelFactoryExtensionsKt")

package com.lorroza.android.inventory

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

/**
 * Null when no Activity lies under the context chain.
 */
val View.activity: Activity?
    get() = this.context.activity

// Unwraps context wrappers until the hosting activity is found
private val Context.activity: Activity?
    get() = when (this) {
        is Activity -> this
        is ContextThemeWrapper -> baseContext.activity
        is AppCompatContextThemeWrapper -> baseContext.activity
        is ContextWrapper -> baseContext.activity
        else -> null
    }

/**
 * Throws at call time if the activity is null or not a ComponentActivity; the ViewModel itself is
 * created on first access of the Lazy.
 */
inline fun <reified VM : ViewModel> View.activityViewModels(
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = (activity as ComponentActivity).let {
    // Without a given factory, the activity's default factory is used.
    val factoryPromise = factoryProducer ?: {
        it.defaultViewModelProviderFactory
    }
    ViewModelLazy(VM::class,{ it.viewModelStore }, factoryPromise)
}
