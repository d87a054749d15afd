/*
 * Tax state for cart review: none set, no location, or an effective rate plus its locality.
 */
package com.lorroza.android.commerce.pos.cart

import java.math.BigDecimal

sealed class CartReviewTaxes {

    object NoTaxSet : CartReviewTaxes()

    object NoLocation : CartReviewTaxes()

    data class TaxSet(
        val effectiveTaxRate: BigDecimal,
        val appliedTaxLocality: String
    ) : CartReviewTaxes()
}
