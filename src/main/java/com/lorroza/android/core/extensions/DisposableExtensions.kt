package com.lorroza.android.core.extensions

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Disposes this Disposable if it is not null and not already disposed.
 */
fun Disposable?.disposeSafely() {
    this?.takeIf { !it.isDisposed }?.dispose()
}

/**
 * Lets a subscription chain end with .addTo(container).
 */
fun Disposable.addTo(container: DisposableContainer) {
    container.add(this)
}

fun List<Disposable>.addTo(container: DisposableContainer) {
    forEach { it.addTo(container) }
}
