/*
 * Resolves the website id and identifier for media requests, preferring the destination from
 * setAssetDropDestination and falling back, one value at a time, to the current id in AuthStore.
 */
package com.lorroza.android.asset.auth

import com.lorroza.android.authstore.AuthStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaAuthStore @Inject constructor(private val authStore: AuthStore) {
    private var assetDropWebsiteId: String? = null
    private var assetDropIdentifier: String? = null

    fun getAuthenticatedWebsiteId(): String? = assetDropWebsiteId ?: authStore.currentAuthId.websiteId

    val authenticatedIdentifier: String?
        get() = assetDropIdentifier ?: authStore.currentAuthId.identifier

    /**
     * Passing null for either value clears that override, so the getters return the AuthStore
     * value again.
     */
    fun setAssetDropDestination(websiteId: String?, identifier: String?) {
        assetDropWebsiteId = websiteId
        assetDropIdentifier = identifier
    }
}
