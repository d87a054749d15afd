/*
 * Turns coordinates into a tax address, or into a yes/no check that they resolve to a country,
 * through the platform Geocoder. Each lookup runs lazily inside a Single, only when it is
 * subscribed.
 */
package com.lorroza.android.commerce.pos.settings

import android.location.Address
import android.location.Geocoder
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import io.reactivex.Single
import javax.inject.Inject

/**
 * Only one address is requested, so the first result is the whole answer.
 */
private const val MAX_RESULTS = 1

class PosGeocoder @Inject constructor(private val geocoder: Geocoder) {

    fun getAddress(latitude: Double, longitude: Double): Single<TaxLocation> {
        return Single.fromCallable {
            geocoder.getFromLocation(latitude, longitude, MAX_RESULTS)
                ?.filter {
                    // Addresses without a country code are dropped. If none remain, first() throws
                    // and the Single fails.
                    it.countryCode != null
                }?.map {
                    // Street number followed by street name, leaving out whichever is missing
                    val address1 = listOfNotNull(it.subThoroughfare, it.thoroughfare).joinToString(" ").ifEmpty { null }
                    // Falls back to the sub-locality when no locality is given.
                    val city = it.locality ?: it.subLocality
                    TaxLocation(
                        address1,
                        street2 = null,
                        city,
                        it.adminArea,
                        it.postalCode,
                        it.countryCode
                    )
                }?.first()
        }
    }


    fun isLatLngValid(latitude: Double, longitude: Double): Single<Boolean> {
        return Single.fromCallable {
            geocoder.getFromLocation(latitude, longitude, MAX_RESULTS)
                ?.any {
                    // True when the returned address has a country code.
                    it.countryCode != null
                }
        }
    }
}
