/*
 * Two values for what the variant details screen's up action represents: done, or discard changes.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

enum class VariantDetailsUpActionViewState {
    DONE,
    DISCARD_CHANGES
}
