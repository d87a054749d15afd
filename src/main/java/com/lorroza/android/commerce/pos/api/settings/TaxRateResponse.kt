/*
 * Holds a tax rate breakdown as BigDecimal country, state, local and effective parts, plus the
 * locality they apply to.
 */
package com.lorroza.android.commerce.pos.api.settings

import java.math.BigDecimal

data class TaxRateResponse(
    val countryTax: BigDecimal,
    val stateTax: BigDecimal,
    val localTax: BigDecimal,
    val effectiveTax: BigDecimal,
    val locality: String // eg. Portland, OR
)
