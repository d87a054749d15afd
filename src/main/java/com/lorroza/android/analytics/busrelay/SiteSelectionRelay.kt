/*
 * Holds one injected singleton PublishRelay of Int, so subscribers only get values accepted after
 * they subscribe.
 */
package com.lorroza.android.analytics.busrelay

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteSelectionRelay @Inject constructor() {
  val relay: PublishRelay<Int> = PublishRelay.create<Int>()
}
