package com.lorroza.android.commerce

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * Returns an [Activity] if the [Context] is associated with one directly, or indirectly (via wrapped Contexts).
 * If a suitable activity cannot be found, this function will return null
 */
val View.activity: Activity?
    get() = context.activity

/**
 * Returns an [Activity] if the [Context] is associated with one directly, or indirectly (via wrapped Contexts).
 * If a suitable activity cannot be found, this function will return null
 */
private val Context.activity: Activity?
    get() = when (this) {
        is Activity -> this
        is ContextThemeWrapper -> baseContext.activity
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext.activity
        is ContextWrapper -> baseContext.activity
        else -> null
    }

/**
 * Emulates the default [viewModels] api, but uses the attached [Activity] rather than the View.
 */
inline fun <reified VM : ViewModel> View.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Resolved right away, not lazily: this throws if the view's context doesn't lead to a
    // ComponentActivity.
    val componentActivity = activity as ComponentActivity

    // With no factory given, the activity's default factory is used, read only when the ViewModel
    // is first created.
    val factoryPromise = factoryProducer ?: {
        componentActivity.defaultViewModelProviderFactory
    }

    // Scoped to the activity's store, so all views in one activity share one instance per
    // ViewModel type.
    return ViewModelLazy(VM::class, { componentActivity.viewModelStore }, factoryPromise)
}
