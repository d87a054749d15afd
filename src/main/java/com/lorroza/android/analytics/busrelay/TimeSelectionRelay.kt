/*
 * Holds one injected singleton PublishRelay of Any, so publishers may accept any non-null value
 * type.
 */
package com.lorroza.android.analytics.busrelay

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeSelectionRelay @Inject constructor() {
  val relay: PublishRelay<Any> = PublishRelay.create<Any>()
}
