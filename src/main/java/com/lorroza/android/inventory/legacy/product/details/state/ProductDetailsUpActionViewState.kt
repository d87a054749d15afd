/*
 * Names the two states the details up action can take: done or discard changes.
 */
package com.lorroza.android.inventory.legacy.product.details.state

enum class ProductDetailsUpActionViewState {
    DONE,
    DISCARD_CHANGES
}
