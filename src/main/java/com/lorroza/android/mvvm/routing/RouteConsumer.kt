package com.lorroza.android.mvvm.routing

import com.lorroza.android.mvvm.rx.RxView

interface RouteConsumer<R : RouteResolver> : RxView {

    val router: R

    /**
     * Sets up the route observable of the given publisher to dispatch each posted route with the router
     *
     */
    fun <P : RoutePublisher<R>> P.bind(
        block: (P.() -> Unit)? = null
    ): P = apply {
        // The routes are registered before block runs, so routes posted inside block are already
        // dispatched.
        routeObservable.register { route ->
            route.apply { dispatchWith(router) }
        }
        block?.invoke(this)
    }

    /**
     * Same as [bind] above, with the publisher passed as an argument
     *
     */
    fun <P> bind(publisher: P, block: P.() -> Unit = {}): P where P : Any, P : RoutePublisher<R> =
        publisher.bind(block)
}
