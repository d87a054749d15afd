package com.lorroza.android.mvvm.rx

import com.lorroza.android.mvvm.BaseView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

interface RxView : BaseView {
    val compositeDisposable: CompositeDisposable

    /**
     * Sets up the given observable to react to event when posted
     *
     */
    fun <T> Observable<T>.register(onNext: (T) -> Unit) {
        // The subscription goes into compositeDisposable, so clearing or disposing it ends every
        // handler registered this way.
        this.subscribe { onNext.invoke(it) }.addTo(compositeDisposable)
    }

    /**
     * Same as [register] above, with the observable passed as an argument
     *
     */
    fun <T> register(observable: ObservableSource<T>, consumer: (T) -> Unit) {
        Observable.wrap(observable).register(consumer)
    }
}
