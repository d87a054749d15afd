/*
 * Describes the receipt amounts as display text in two variants. Cash requires non-null tender and
 * change and shows both by default, while Card leaves them null and hidden by default. Because the
 * class is sealed, a when over Amounts can cover Cash and Card exhaustively.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

sealed class Amounts(
        open val grandTotal: String,
        open val tender: String?,
        open val isTenderVisible: Boolean,
        open val change: String?,
        open val isChangeVisible: Boolean
) {
    data class Cash(
            override val grandTotal: String,
            override val tender: String,
            override val isTenderVisible: Boolean = true,
            override val change: String,
            override val isChangeVisible: Boolean = true
    ) : Amounts(
            grandTotal = grandTotal,
            tender = tender,
            isTenderVisible = isTenderVisible,
            change = change,
            isChangeVisible = isChangeVisible
    )

    /**
     * For example, Card("12.50") reports tender and change as null, with both visibility flags
     * false.
     */
    data class Card(
            override val grandTotal: String,
            override val tender: String? = null,
            override val isTenderVisible: Boolean = false,
            override val change: String? = null,
            override val isChangeVisible: Boolean = false
    ) : Amounts(
            grandTotal = grandTotal,
            tender = tender,
            isTenderVisible = isTenderVisible,
            change = change,
            isChangeVisible = isChangeVisible
    )
}
