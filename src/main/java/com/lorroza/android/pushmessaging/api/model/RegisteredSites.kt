/*
 * Holds a list of website ids, each given as a string.
 */
package com.lorroza.android.pushmessaging.api.model

data class RegisteredSites(
        val websiteIds: List<String>
)
