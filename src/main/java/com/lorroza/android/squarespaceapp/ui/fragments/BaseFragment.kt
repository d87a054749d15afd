package com.lorroza.android.squarespaceapp.ui.fragments

import androidx.fragment.app.Fragment
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.routing.RoutePublisher
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.ui.router.Router
import io.reactivex.Observable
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

    override fun <P : RoutePublisher<Router>> bind(publisher: P, consumer: P.() -> Unit) =
        super<RouteConsumer>.bind(publisher, consumer)

    override fun <T> register(obs: Observable<T>, block: T.() -> Unit) =
        super<RxView>.register(obs, block)

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() drops the current view's subscriptions but keeps the
        // container usable, so subscriptions registered for a recreated view still take effect.
        compositeDisposable.clear()
    }
}
