/*
 * Extension helpers that register one RxJava disposable, or each disposable in a list, with a
 * container so they can be disposed together.
 */
package com.lorroza.android.features.ui.extensions

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

fun Disposable.addTo(composite: DisposableContainer): Boolean {
  return composite.add(this)
}

fun List<Disposable>.addTo(composite: DisposableContainer) {
  forEach { composite.add(it) }
}
