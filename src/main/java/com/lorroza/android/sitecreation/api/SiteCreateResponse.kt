/*
 * Enqueue result carrying the status URL used for polling.
 */
package com.lorroza.android.sitecreation.api

data class SiteCreateResponse(
        val statusUrl: String
)
