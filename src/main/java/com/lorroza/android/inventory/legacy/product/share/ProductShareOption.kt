package com.lorroza.android.inventory.legacy.product.share

/**
 * All of the ways that a product can be shared.
 */
enum class ProductShareOption {
    /**
     * Constant names are passed as strings to the share composer, so renaming one changes the
     * value it receives.
     */
    SYSTEM_CHOOSER,
    COPY_LINK,
    INSTAGRAM_FEED,
}
