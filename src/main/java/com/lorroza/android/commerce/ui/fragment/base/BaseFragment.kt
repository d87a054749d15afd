/*
 * Base for fragments that hold Rx subscriptions and an injected Router. Subscriptions added to
 * compositeDisposable last until the view is destroyed.
 */
package com.lorroza.android.commerce.ui.fragment.base

import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseFragment : Fragment(), RxView, RouteConsumer<Router> {

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Calling clear rather than dispose keeps the container usable, so subscriptions can be
        // added again when the view is recreated.
        compositeDisposable.clear()
    }

    @Inject
    override lateinit var router: Router
}
