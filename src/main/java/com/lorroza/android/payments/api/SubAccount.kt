package com.lorroza.android.payments.api

import androidx.annotation.Keep

/**
 * A representation of a sub account in a particular currency.
 *
 * @property id  Unique identifier of the sub account.
 * @property currencyCode  Unique currency identifier of the sub account.
 * @property description  The description of the sub account to display in the UI.
 */
@Keep
data class SubAccount(
    val id: String,
    val currencyCode: String,
    val description: String
)
