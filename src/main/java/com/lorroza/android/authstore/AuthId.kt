/*
 * Holds the current site ID, site identifier and account ID, all nullable.
 */
package com.lorroza.android.authstore

data class AuthId(val websiteId: String?, val identifier: String?, val accountId: String?)
