package com.lorroza.android.analytics.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds the passed in Disposable to CompositeDisposable
 */
fun Disposable.addToComposite(composite: CompositeDisposable) {
  // An already disposed composite disposes this immediately instead of holding it.
  composite.add(this)
}
