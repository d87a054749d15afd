/*
 * Keeps the current site id, its identifier, the member account id and an anomaly site id as
 * string preferences through PreferenceAccessor. It reads them back on every property access
 * instead of caching them. The OAuth token is not kept here; it comes from ClientDepot. Writes use
 * the accessor's asynchronous set, while clear wipes the backing preferences synchronously.
 */
package com.lorroza.android.auth

import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.model.MemberAccount
import javax.inject.Inject

class AuthStore @Inject constructor(
        private val preferenceAccessor: PreferenceAccessor,
        private val clientDepot: ClientDepot) {

    /**
     * Built fresh from three preference reads on each access, so a field stays null until its
     * setter has run.
     */
    val currentAuthId: AuthId
        get() = AuthId(
                preferenceAccessor.getString(CURRENT_SITE_ID),
                preferenceAccessor.getString(CURRENT_IDENTIFIER),
                preferenceAccessor.getString(ACCOUNT_ID))

    val authenticatedWebsiteId: String?
        get() = currentAuthId.websiteId

    val authenticatedIdentifier: String?
        get() = currentAuthId.identifier

    val currentAuthToken: String?
        get() = clientDepot.getOAuthToken()

    val anomalyWebsiteId: String?
        get() = preferenceAccessor.getString(ANOMALY_SITE_ID)

    fun setAccount(memberAccount: MemberAccount) {
        preferenceAccessor.set(ACCOUNT_ID, memberAccount.id)
    }

    fun clearAccount() {
        preferenceAccessor.set(ACCOUNT_ID, null)
    }

    /**
     * Stores both halves under separate keys so that currentAuthId returns them together.
     */
    fun setCurrentSite(sitePreferencesId: SitePreferencesId) {
        preferenceAccessor.set(CURRENT_SITE_ID, sitePreferencesId.id)
        preferenceAccessor.set(CURRENT_IDENTIFIER, sitePreferencesId.identifier)
    }

    /**
     * Passing null removes each key, so readers get null again.
     */
    fun clearCurrentSite() {
        preferenceAccessor.set(CURRENT_SITE_ID, null)
        preferenceAccessor.set(CURRENT_IDENTIFIER, null)
    }

    fun setAnomalyWebsiteId(siteId: String?) {
        preferenceAccessor.set(ANOMALY_SITE_ID, siteId)
    }

    fun clearAnomalyWebsiteId() {
        preferenceAccessor.set(ANOMALY_SITE_ID, null)
    }

    /**
     * Removes every key in the backing preferences, not just the four below, and blocks until the
     * write finishes.
     */
    fun clear() {
        preferenceAccessor.clear()
    }

    /**
     * These are the stored preference names; renaming one leaves values saved under the old name
     * unreadable.
     */
    companion object {
        private const val CURRENT_SITE_ID = "websiteId"
        private const val CURRENT_IDENTIFIER = "identifier"
        private const val ANOMALY_SITE_ID = "anomalyWebsiteId"
        private const val ACCOUNT_ID = "accountId"
    }
}
