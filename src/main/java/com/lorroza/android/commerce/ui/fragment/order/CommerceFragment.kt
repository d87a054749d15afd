package com.lorroza.android.commerce.ui.fragment.order

import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.routing.RouteResolver
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * Base of the commerce fragments that observe a view model: [bind] (from [RouteConsumer]) dispatches
 * the view model's routes, and [register] subscribes its streams until the fragment's view ends.
 */
abstract class CommerceFragment<R : RouteResolver> : BaseFragment<R>() {

    @JvmName("registerObservable")
    fun <T> register(observable: Observable<T>, onNext: (T) -> Unit) {
        observable.subscribe { onNext(it) }.addTo(compositeDisposable)
    }
}
