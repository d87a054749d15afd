/*
 * Infix helpers that add a single Disposable, or each in a list, to a DisposableContainer, as in
 * "sub addTo bag".
 */
package com.lorroza.android.commerce

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

infix fun Disposable.addTo(container: DisposableContainer) {
    container.add(this)
}

infix fun List<Disposable>.addTo(container: DisposableContainer) {
    forEach { disposable ->
        container.add(disposable)
    }
}
