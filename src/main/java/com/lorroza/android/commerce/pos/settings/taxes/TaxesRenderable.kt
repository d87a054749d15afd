/*
 * Holds taxes screen text and map position; callbacks sit outside the constructor, so equality
 * ignores them.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import com.google.android.gms.maps.model.LatLng

data class TaxesRenderable(
    val location: String,
    val taxPercentage: String,
    val latLng: LatLng
) {
    lateinit var onTaxPercentClicked: () -> Unit
    lateinit var onCameraChangedListener: (target: LatLng) -> Unit
}
