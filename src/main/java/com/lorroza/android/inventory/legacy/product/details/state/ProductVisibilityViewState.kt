/*
 * Models a product's visibility as exactly one of three cases, so a `when` over it can be
 * exhaustive.
 */
package com.lorroza.android.inventory.legacy.product.details.state

import org.joda.time.DateTime

sealed class ProductVisibilityViewState {
  /**
   * Only this case carries data, the Joda DateTime it refers to.
   */
  data class Scheduled(val visibleOn: DateTime) : ProductVisibilityViewState()
  object Hidden : ProductVisibilityViewState()
  object Visible : ProductVisibilityViewState()
}
