/*
 * Shares one PublishRelay of Any app-wide as a singleton; late subscribers get no earlier events.
 */
package com.lorroza.android.inventory.internal

import com.jakewharton.rxrelay2.PublishRelay

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshProductsRelay @Inject constructor() {
    val refreshProductsBridge: PublishRelay<Any> = PublishRelay.create()
}
