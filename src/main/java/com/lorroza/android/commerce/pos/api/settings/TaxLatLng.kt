/*
 * Plain pair of latitude and longitude coordinates, both held as doubles.
 */
package com.lorroza.android.commerce.pos.api.settings

data class TaxLatLng(
        val latitude: Double,
        val longitude: Double)
