/*
 * Base for activities with an injected Router and one CompositeDisposable for Rx subscriptions,
 * which are disposed when the activity is destroyed.
 */
package com.lorroza.android.inventory

import com.lorroza.android.commons.app.DelegateActivity
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseActivity : DelegateActivity(), RxView, RouteConsumer<Router> {

    @Inject override lateinit var router: Router

    override val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Cleared before super.onDestroy(); clear() disposes the held subscriptions.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
