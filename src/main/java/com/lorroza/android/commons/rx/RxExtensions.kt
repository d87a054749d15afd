/*
 * Runs an emitter block only while the emitter is undisposed.
 */
package com.lorroza.android.commons.rx

import io.reactivex.ObservableEmitter

fun <T, R: ObservableEmitter<T>> R.emit(emitFunc: R.() -> Unit) {
  if (!isDisposed) {
    emitFunc()
  }
}
