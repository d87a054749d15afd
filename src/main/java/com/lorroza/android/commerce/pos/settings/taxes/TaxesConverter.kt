/*
 * Builds the taxes screen model from a tax-rate response and its location. The model holds an
 * address line, a title and the map position. The title shows either the effective rate or an
 * add-rule prompt. Both callbacks are attached to the renderable after it is constructed.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import com.google.android.gms.maps.model.LatLng
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.settings.TaxRateResponse

import javax.inject.Inject

class TaxesConverter @Inject constructor(val stringResolver: StringResolver) {

    fun convert(
        response: TaxRateResponse,
        address: TaxLocation,
        latLng: LatLng,
        onTaxRuleClicked: () -> Unit,
        onLocationChanged: (LatLng) -> Unit
    ): TaxesRenderable {
        // A null city, region or postal code is skipped. For example, Austin, TX, US and 78701
        // give "Austin, TX, US・78701".
        val stringBuilder = StringBuilder()
        address.city?.let { stringBuilder.append(it).append(", ") }
        address.region?.let { stringBuilder.append(it).append(", ") }
        stringBuilder.append(address.country)
        address.postalCode?.let { stringBuilder.append("・").append(it) }

        val titleText = if (response.locality.isBlank()) {
            stringResolver.getString(R.string.taxes_add_rule)
        } else {
            // stripTrailingZeros with toPlainString turns 8.250 into 8.25 and 10.00 into 10,
            // without scientific notation such as 1E+1.
            stringResolver.getString(R.string.taxes_percentage, response.effectiveTax.stripTrailingZeros().toPlainString())
        }

        return TaxesRenderable(stringBuilder.toString(), titleText, latLng).apply {
            this.onTaxPercentClicked = onTaxRuleClicked
            this.onCameraChangedListener = onLocationChanged
        }
    }
}
