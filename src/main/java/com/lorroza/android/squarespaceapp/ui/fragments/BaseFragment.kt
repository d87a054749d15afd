/*
 * Base for fragments that take an injected Router, pass events from bound publishers to it, and
 * keep Rx subscriptions in one CompositeDisposable that is emptied when the view is destroyed.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import androidx.fragment.app.Fragment
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.routing.RoutePublisher
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.ui.router.Router
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Provide shared fragmentCompat functionality.
 *
 * - Handle event binding.
 */
abstract class BaseFragment : Fragment(), RxView, RouteConsumer<Router> {

    @Inject
    override lateinit var router: Router

    override val compositeDisposable = CompositeDisposable()

    /**
     * Hands off to the RouteConsumer default so that its implementation is the one used.
     */
    override fun <P> bind(publisher: P, block: P.() -> Unit): P where P : Any, P : RoutePublisher<Router> =
        super<RouteConsumer>.bind(publisher, block)

    override fun <T> register(observable: ObservableSource<T>, consumer: (T) -> Unit) =
        super<RxView>.register(observable, consumer)

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable for subscriptions made after
        // the view is recreated.
        compositeDisposable.clear()
    }
}
