/*
 * Extensions that put one or several Disposables into a container for later disposal together.
 */
package com.lorroza.android.inventory

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

fun Disposable.addTo(container: DisposableContainer) {
    container.add(this)
}

fun List<Disposable>.addTo(container: DisposableContainer) {
    forEach { it.addTo(container) }
}
