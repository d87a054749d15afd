/*
 * Registers a disposable, or each disposable of a list in list order, with a DisposableContainer.
 */
package com.lorroza.android.analytics.extensions

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

fun Disposable.addTo(container: DisposableContainer) {
    container.add(this)
}

/**
 * An empty list adds nothing to the container.
 */
fun List<Disposable>.addTo(container: DisposableContainer) {
    for (disposable in this) {
        container.add(disposable)
    }
}
