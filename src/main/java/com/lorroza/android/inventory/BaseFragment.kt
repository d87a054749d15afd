/*
 * Base fragment giving subclasses an injected Router and one CompositeDisposable for Rx
 * subscriptions, emptied whenever the view is destroyed.
 */
package com.lorroza.android.inventory

import androidx.fragment.app.Fragment
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseFragment : Fragment(), RxView, RouteConsumer<Router> {

    @Inject
    override lateinit var router: Router

    override val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions but keeps the container reusable for a recreated
        // view.
        compositeDisposable.clear()
    }

}
