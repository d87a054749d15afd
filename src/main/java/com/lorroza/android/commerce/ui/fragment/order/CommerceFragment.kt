package com.lorroza.android.commerce.ui.fragment.order

import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.mvvm.routing.RoutePublisher
import com.lorroza.android.mvvm.routing.RouteResolver
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * Base of the commerce fragments that observe a view model. [bind] names the view model's
 * streams to [register]; nothing is subscribed until the returned binding is started. The
 * subscriptions end with the fragment's view.
 */
abstract class CommerceFragment<R : RouteResolver> : BaseFragment<R>() {

    class Binding internal constructor(private val onStart: () -> Unit) {
        fun start() = onStart()
    }

    /**
     * The block gets the view model both as receiver and as argument. Routes the view model
     * publishes are dispatched with this fragment's router.
     */
    fun <VM> bind(viewModel: VM, block: VM.(VM) -> Unit): Binding = Binding {
        @Suppress("UNCHECKED_CAST")
        (viewModel as? RoutePublisher<R>)?.let { publisher ->
            register(publisher.routeObservable) { route -> route.dispatchWith(router) }
        }
        viewModel.block(viewModel)
    }

    @JvmName("registerObservable")
    fun <T> register(observable: Observable<T>, onNext: (T) -> Unit) {
        observable.subscribe { onNext(it) }.addTo(compositeDisposable)
    }
}
