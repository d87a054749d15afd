/*
 * Maps between the API TaxLatLng and the stored TaxesEntity, copying latitude and longitude
 * unchanged. The website id is supplied when converting to an entity and dropped when converting
 * back.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import com.lorroza.android.commerce.pos.api.settings.TaxLatLng

import javax.inject.Inject

class TaxesEntityConverter @Inject constructor() {

    fun convertToEntity(taxLocation: TaxLatLng, websiteId: String) =
        TaxesEntity(websiteId = websiteId, latitude = taxLocation.latitude, longitude = taxLocation.longitude)

    fun convertToTaxLatLng(taxesEntity: TaxesEntity) = TaxLatLng(
        latitude = taxesEntity.latitude,
        longitude = taxesEntity.longitude
    )
}
