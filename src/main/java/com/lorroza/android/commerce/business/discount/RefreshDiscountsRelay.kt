/*
 * Singleton publish relay for refresh signals; subscribers get only events emitted after they
 * subscribe, and the relay never terminates.
 */
package com.lorroza.android.commerce.business.discount

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshDiscountsRelay @Inject constructor() {

    private val _refreshDiscountsBridge = PublishRelay.create<Any>()

    val refreshDiscountsBridge: PublishRelay<Any>
        get() = _refreshDiscountsBridge
}
