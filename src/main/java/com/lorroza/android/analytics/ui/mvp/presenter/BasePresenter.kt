/*
 * Minimal presenter base that holds its view only through a weak reference and gathers
 * subscriptions in one composite that deactivate disposes. activate does nothing here.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.commons.util.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class BasePresenter<T : BaseView> : ScopedPresenter<T> {

    companion object {
        private val LOG = Logger(BasePresenter::class.java)
    }

    protected val nullableView: T?
        get() = viewWeakReference?.get()
    private var viewWeakReference: WeakReference<T>? = null
    /**
     * clear() disposes the members but leaves the composite usable, so subscriptions can be added
     * again after deactivate.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun activate() {}

    override fun setView(view: T) {
        viewWeakReference = WeakReference<T>(view)
    }

    override fun deactivate() {
        compositeDisposable.clear()
    }

    /**
     * A null disposable is logged and dropped rather than added.
     */
    protected fun addDisposable(disposable: Disposable?) {
        if (disposable == null) {
            LOG.error("Attempted to add null Disposable to composite")
        } else {
            compositeDisposable.add(disposable)
        }
    }

    protected fun doIfViewNotNull(whenViewNotNull: (T) -> Unit) {
        nullableView?.let(whenViewNotNull)
    }
}
