/*
 * Maps a SquareLocation from the settings API into the SquareLocationEntity stored for one
 * website, copying fields across and translating the API status and type enums into their entity
 * counterparts.
 */
package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.commerce.pos.api.settings.LocationStatus
import com.lorroza.android.commerce.pos.api.settings.LocationType
import com.lorroza.android.commerce.pos.api.settings.SquareLocation

import javax.inject.Inject

class SquareLocationEntityConverter @Inject constructor() {

    /**
     * The websiteId is not part of SquareLocation; the caller supplies it so stored rows can be
     * grouped and deleted per website.
     */
    fun convertToEntity(location: SquareLocation, websiteId: String) = SquareLocationEntity(
            websiteId = websiteId,
            name = location.name,
            id = location.id,
            status = statusToEntity(location.status),
            type = typeToEntity(location.type),
            merchantId = location.merchantId,
            currency = location.currency,
            creditCardProcessingEnabled = location.creditCardProcessingEnabled)

    /**
     * Used as an expression, this when and the one in typeToEntity must cover every enum value, so
     * a new API value fails compilation until it is mapped.
     */
    private fun statusToEntity(status: LocationStatus) = status.let {
        when (it) {
            LocationStatus.ACTIVE -> LocationStatusEntity.ACTIVE
            LocationStatus.INACTIVE -> LocationStatusEntity.INACTIVE
        }
    }

    private fun typeToEntity(type: LocationType) = type.let {
        when (it) {
            LocationType.PHYSICAL -> LocationTypeEntity.PHYSICAL
            LocationType.MOBILE -> LocationTypeEntity.MOBILE
        }
    }


}
