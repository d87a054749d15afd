package com.lorroza.android.squarespaceapp.extensions

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.squarespaceapp.ui.router.Router

/**
 * The RouteConsumer that hosts this view: the nearest fragment around it that is one, else the
 * activity it runs in. Throws when neither is a RouteConsumer.
 */
@Suppress("UNCHECKED_CAST")
fun <R : RouteResolver> View.getRouteConsumer(): RouteConsumer<R> {
    val fragment = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
    generateSequence(fragment) { it.parentFragment }
        .firstOrNull { it is RouteConsumer<*> }
        ?.let { return it as RouteConsumer<R> }
    var context = context
    while (context is ContextWrapper) {
        if (context is RouteConsumer<*>) return context as RouteConsumer<R>
        context = context.baseContext
    }
    throw IllegalStateException("${this::class.name} is not hosted by a RouteConsumer")
}

/**
 * The app Router's consumer hosting this view.
 */
val View.routeConsumer: RouteConsumer<Router>
    @JvmName("getAppRouteConsumer") get() = getRouteConsumer()
