/*
 * Turns an untyped map into asset-library picker responses.
 */
package com.lorroza.android.inventory.legacy.product.details

import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse

private const val EXTRA_PRODUCT_ACTION = "ProductDetailsActivity_productAction"

/**
 * Each entry becomes one response, in the map's iteration order; toString turns a null key or
 * value into the text "null".
 */
internal fun Map<*, *>.toResponseList(): List<AssetLibraryPickerResponse> = this.entries
    .map { AssetLibraryPickerResponse(it.key.toString(), it.value.toString()) }
