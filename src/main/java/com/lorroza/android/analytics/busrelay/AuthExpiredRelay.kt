package com.lorroza.android.analytics.busrelay

import com.jakewharton.rxrelay2.PublishRelay
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A custom event bus for when an auth token has expired.
 */
@Singleton
class AuthExpiredRelay @Inject constructor() {
  val relay: PublishRelay<Int> = PublishRelay.create<Int>()

  fun publish() {
    LOG.debug("Publishing auth expiration")
    // Relays reject null, so a fixed placeholder is emitted. Subscribers should react to the event
    // and ignore the value.
    relay.accept(IGNORED)
  }

  companion object {
    private val LOG = Logger(AuthExpiredRelay::class.java)

    /**
     * Just a non-null ignored value
     */
    private const val IGNORED = 0
  }
}
