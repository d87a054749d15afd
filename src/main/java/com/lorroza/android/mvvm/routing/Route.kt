package com.lorroza.android.mvvm.routing

/**
 * Represents an immutable route that is dispatched with a router
 *
 */
class Route<R : RouteResolver>(private val action: R.() -> Unit) {

    /**
     * Runs the stored action with the router as receiver. Each dispatch runs it again.
     */
    fun dispatchWith(router: R) {
        action(router)
    }
}
