/*
 * Base activity holding an injected Router and one CompositeDisposable, whose subscriptions are
 * cleared when the activity is destroyed.
 */
package com.lorroza.android.commerce

import com.lorroza.android.commerce.ui.router.Router
import com.lorroza.android.commons.app.DelegateActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class BaseActivity : DelegateActivity(), RxView, RouteConsumer<Router> {

    @Inject
    override lateinit var router: Router

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Clear, unlike dispose, keeps the container reusable; it runs before super so
        // subscriptions stop ahead of teardown.
        compositeDisposable.clear()
        super.onDestroy()
    }

}
