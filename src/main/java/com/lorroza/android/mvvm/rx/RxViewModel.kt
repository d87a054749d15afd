package com.lorroza.android.mvvm.rx

import com.lorroza.android.mvvm.AbstractViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Base ViewModel that dictates how disposables are added/removed.
 *
 * Uses a CompositeDisposable as a delegate for the disposables of RxObservables
 * used inside the ViewModel and clears them when the ViewModel is cleared.
 */
abstract class RxViewModel(
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : AbstractViewModel(), DisposableContainer {

    /**
     * clear() disposes the current subscriptions but leaves the composite usable, unlike
     * dispose(). Disposables added later are still accepted.
     */
    override fun onCleared() {
        super.onCleared()

        // Dispose all subscriptions tied to this
        compositeDisposable.clear()
    }

    /**
     * These DisposableContainer methods forward to the same composite, so anything added through
     * them is cleared in onCleared.
     */
    override fun add(disposable: Disposable) = compositeDisposable.add(disposable)

    override fun delete(disposable: Disposable) = compositeDisposable.delete(disposable)

    override fun remove(disposable: Disposable) = compositeDisposable.remove(disposable)
}
