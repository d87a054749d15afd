/*
 * Holds the API host URL and scheme, read from ClientDepot once when this singleton is
 * constructed.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.squarespaceapi.ClientDepot

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class DomainHelper @Inject constructor(private val clientDepot: ClientDepot) {
    val serverUrl: String = clientDepot.hostUrl
    val serverScheme: String = clientDepot.hostScheme
}
