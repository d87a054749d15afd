package com.lorroza.android.mvvm.routing

import com.lorroza.android.mvvm.rx.RxViewModel
import io.reactivex.subjects.PublishSubject

abstract class RoutingViewModel<R : RouteResolver> : RxViewModel(), RoutePublisher<R> {

    /**
     * PublishSubject keeps no history, so routes emitted while no consumer is subscribed are lost.
     */
    final override val routeObservable = PublishSubject.create<Route<R>>()

    /**
     * Creates a route object from the given action and publishes it. The action gets the router
     * both as receiver and as argument.
     */
    fun route(action: R.(R) -> Unit) {
        route(Route { action(this, this) })
    }

    /**
     * Allows the ViewModel to forward navigation commands to the route consumers
     */
    protected fun route(route: Route<R>) {
        // onNext delivers the route synchronously, on the calling thread, to every currently
        // subscribed consumer.
        routeObservable.onNext(route)
    }
}
