package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.squarespaceapp.ui.router.Router
import io.reactivex.subjects.PublishSubject

/**
 * A behavior that also forwards the routes emitted by its child behavior.
 */
abstract class CompositeBehavior : AbstractBehavior() {
    abstract val childBehavior: Behavior

    /**
     * Lazy, so childBehavior is read on first access and not during construction. The child's
     * routes are subscribed into this subject once.
     */
    override val routeObservable: PublishSubject<Route<Router>> by lazy {
        super.routeObservable.also {
            childBehavior.routeObservable.subscribe(it)
        }
    }
}
