package com.lorroza.android.payments.api

/**
 * The payments account id of a website.
 */
data class AccountId(
        val id: String
)
