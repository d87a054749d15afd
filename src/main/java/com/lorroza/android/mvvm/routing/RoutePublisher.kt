package com.lorroza.android.mvvm.routing

import io.reactivex.Observable

/**
 * RoutePublisher publishes navigation events as routes to be dispatched with a router.
 *
 */
public interface RoutePublisher<R : RouteResolver> {

    /**
     * Consumers subscribe here, and each emitted route is dispatched with that consumer's router.
     */
    val routeObservable: Observable<Route<R>>
}
