/*
 * Base fragment that receives an injected router and owns the Rx subscriptions made while its view
 * exists.
 */
package com.lorroza.android.core.fragment

import androidx.fragment.app.Fragment

import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.mvvm.rx.RxView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class BaseFragment<R : RouteResolver> : Fragment(), RxView, RouteConsumer<R> {
    @Inject
    override lateinit var router: R
    override val compositeDisposable = CompositeDisposable()

    /**
     * clear() rather than dispose() keeps the composite reusable, so subscriptions added after the
     * view is recreated still work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // clear local rx subscriptions when the view is destroyed
        compositeDisposable.clear()
    }
}
