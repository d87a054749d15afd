/*
 * Base fragment with an injected Router and a CompositeDisposable that is cleared each time the
 * fragment's view is destroyed.
 */
package com.lorroza.android.commerce

import androidx.fragment.app.Fragment

import com.lorroza.android.commerce.ui.router.Router
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class BaseFragment : Fragment(), RxView, RouteConsumer<Router> {

    @Inject
    override lateinit var router: Router

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing per view keeps the container usable if the fragment later creates a new view.
        compositeDisposable.clear()
    }

}
