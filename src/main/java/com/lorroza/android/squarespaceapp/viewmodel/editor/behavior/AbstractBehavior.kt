/*
 * Gives behaviors one shared subject that subclasses push navigation routes into, so every
 * subscriber to routeObservable receives each route.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.squarespaceapp.ui.router.Router
import io.reactivex.subjects.PublishSubject

/**
 * Defines the details related to a server content type.
 */
abstract class AbstractBehavior : Behavior {

    /**
     * A PublishSubject replays nothing, so any route emitted before a subscriber attaches is lost.
     */
    override val routeObservable: PublishSubject<Route<Router>> = PublishSubject.create<Route<Router>>()

    /**
     * Wraps the router lambda in a Route and forwards it to the overload below.
     */
    protected fun route(action: Router.() -> Unit) {
        route(Route(action))
    }

    protected fun route(route: Route<Router>) {
        routeObservable.onNext(route)
    }
}
