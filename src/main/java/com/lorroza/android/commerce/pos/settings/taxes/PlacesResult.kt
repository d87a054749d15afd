/*
 * Holds the outcome of a place lookup: either the found Place or a failure that carries no
 * details.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import com.google.android.libraries.places.api.model.Place

sealed class PlacesResult {
    data class Success(val place: Place) : PlacesResult()
    object Failure : PlacesResult()
}
