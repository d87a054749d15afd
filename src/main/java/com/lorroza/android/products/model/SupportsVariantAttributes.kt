/*
 * Exposes attributes as a string-to-string map, implemented by ServiceProductVariant.
 */
package com.lorroza.android.products.model

interface SupportsVariantAttributes {
    val attributes: Map<String, String>
}
