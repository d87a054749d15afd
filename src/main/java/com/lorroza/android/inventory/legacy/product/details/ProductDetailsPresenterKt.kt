/*
 * Maps each image source to its tracking label; the exhaustive when forces every new constant to
 * be mapped.
 */
package com.lorroza.android.inventory.legacy.product.details

internal fun LocalImageSource.toTrackedSource() = when(this) {
  LocalImageSource.CAMERA -> "camera"
  LocalImageSource.FILES -> "files"
}
