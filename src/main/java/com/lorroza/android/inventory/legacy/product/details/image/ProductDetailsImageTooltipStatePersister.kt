/*
 * Reads and writes one boolean flag for whether to show the product image tooltip. It goes through
 * a named PreferenceAccessor supplied by injection.
 */
package com.lorroza.android.inventory.legacy.product.details.image

import com.lorroza.android.authstore.PreferenceAccessor
import javax.inject.Inject
import javax.inject.Named

class ProductDetailsImageTooltipStatePersister @Inject constructor(
    @Named("ProductDetailsImageTooltipStatePreferenceAccessor") private val preferenceAccessor: PreferenceAccessor
) {

    fun shouldShowTooltip(): Boolean = preferenceAccessor.getBoolean(PRODUCT_IMAGE_TOOLTIP)

    fun setShouldShowTooltip(value: Boolean) {
        preferenceAccessor.set(PRODUCT_IMAGE_TOOLTIP, value)
    }

    companion object {
        /**
         * Preference key under which the flag is stored.
         */
        private const val PRODUCT_IMAGE_TOOLTIP = "PRODUCT_IMAGE_HELP_TOOLTIP"
    }
}
