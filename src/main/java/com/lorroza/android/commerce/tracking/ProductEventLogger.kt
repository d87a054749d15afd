/*
 * Hands out the injected OrderEventLogger; order() returns that same instance on every call.
 */
package com.lorroza.android.commerce.tracking

import javax.inject.Inject

class ProductEventLogger @Inject constructor(
    private val orderEventLogger: OrderEventLogger
) {
  fun order(): OrderEventLogger {
    return orderEventLogger
  }

}
