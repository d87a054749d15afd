package com.lorroza.android.payments.api

/**
 * This object denotes a person's name; either part may be absent.
 */
data class Name(
        val firstName: String?,
        val lastName: String?
)
