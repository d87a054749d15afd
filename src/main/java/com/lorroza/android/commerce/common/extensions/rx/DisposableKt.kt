@file:JvmName("DisposableKt")

package com.lorroza.android.commerce.common.extensions.rx

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Disposes this Disposable if it is not null and not already disposed.
 * Last ditch effort, don't use this if you can avoid it.
 */
fun Disposable?.disposeSafely() {
    // A null receiver does nothing, and an already disposed one is skipped.
    this?.takeIf { !it.isDisposed }?.dispose()
}

/**
 * Adds a Disposable to the given DisposableContainer
 */
fun Disposable.addTo(composite: DisposableContainer) =
    composite.add(this)

/**
 * Add a list of Disposables to this container
 */
fun List<Disposable>.addTo(container: DisposableContainer) {
    forEach { disposable -> container.add(disposable) }
}
