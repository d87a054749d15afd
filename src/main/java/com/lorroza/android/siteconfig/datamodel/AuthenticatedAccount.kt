/*
 * Holds an optional preferred locale and a creation time.
 */
package com.lorroza.android.siteconfig.datamodel

data class AuthenticatedAccount(
    val preferredLocale: String?,
    val createdOn: Long
)
