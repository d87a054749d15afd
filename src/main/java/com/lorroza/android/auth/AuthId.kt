/*
 * Holds the site id, identifier and account id read together.
 */
package com.lorroza.android.auth

data class AuthId(val websiteId: String?, val identifier: String?, val accountId: String?)
