/*
 * Records where locally picked images came from: the camera or files.
 */
package com.lorroza.android.inventory.legacy.product.details

enum class LocalImageSource {
  CAMERA, FILES
}
