/*
 * Keeps the signed-in user's account ID, current site, anomaly and commerce site IDs and payments
 * account details under fixed keys in PreferenceAccessor, and gets the OAuth token from
 * ClientDepot. Nothing is cached in the class: each preference getter reads its key again, so the
 * next getter returns whatever a setter last wrote. Setters go through PreferenceAccessor's
 * apply-based set, while clear commits synchronously.
 */
package com.lorroza.android.authstore

import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.model.MemberAccount
import javax.inject.Inject

/**
 * Stores auth information related to the authenticated user, and provides access to that
 * information, such as their user account ID, their current site/website ID, etc.
 */
class AuthStore @Inject constructor(
        private val preferenceAccessor: PreferenceAccessor,
        private val clientDepot: ClientDepot
) {

    /**
     * Built anew on every read from three lookups; a key that was never set, or was cleared, comes
     * back null.
     */
    val currentAuthId: AuthId
        get() = AuthId(
                websiteId = preferenceAccessor.getString(CURRENT_SITE_ID),
                identifier = preferenceAccessor.getString(CURRENT_IDENTIFIER),
                accountId = preferenceAccessor.getString(ACCOUNT_ID),
        )

    /**
     * Reads a whole AuthId just to return its website ID; getAuthenticatedIdentifier does the same
     * for the identifier.
     */
    fun getAuthenticatedWebsiteId() = currentAuthId.websiteId

    /**
     * The same value as [getAuthenticatedWebsiteId], read as a property
     */
    val authenticatedWebsiteId: String?
        @JvmName("authenticatedWebsiteId") get() = getAuthenticatedWebsiteId()

    fun getAuthenticatedIdentifier() = currentAuthId.identifier
    /**
     * Comes from ClientDepot, not from the preferences used by every other accessor here.
     */
    fun getCurrentAuthToken() = clientDepot.getOAuthToken()

    fun setAccount(memberAccount: MemberAccount) {
        preferenceAccessor.set(ACCOUNT_ID, memberAccount.id)
    }

    fun clearAccount() {
        // Storing null removes the key, so accountId in currentAuthId reads null afterwards.
        preferenceAccessor.set(ACCOUNT_ID, null)
    }

    /**
     * Writes the ID and identifier as a pair; clearCurrentSite removes the same two keys.
     */
    fun setCurrentSite(sitePreferencesId: SitePreferencesId) {
        preferenceAccessor.set(CURRENT_SITE_ID, sitePreferencesId.id)
        preferenceAccessor.set(CURRENT_IDENTIFIER, sitePreferencesId.identifier)
    }

    fun clearCurrentSite() {
        preferenceAccessor.set(CURRENT_SITE_ID, null)
        preferenceAccessor.set(CURRENT_IDENTIFIER, null)
    }

    fun setAnomalyWebsiteId(siteId: String?) {
        preferenceAccessor.set(ANOMALY_SITE_ID, siteId)
    }

    fun getAnomalyWebsiteId(): String? {
        return preferenceAccessor.getString(ANOMALY_SITE_ID)
    }

    fun setCommerceWebsiteId(websiteId: String?) {
        preferenceAccessor.set(COMMERCE_SITE_ID, websiteId)
    }

    fun getCommerceWebsiteId(): String? {
        return preferenceAccessor.getString(COMMERCE_SITE_ID)
    }

    fun setCommerceIdentifier(identifier: String?) {
        preferenceAccessor.set(COMMERCE_IDENTIFIER, identifier)
    }

    fun getCommerceIdentifier(): String? {
        return preferenceAccessor.getString(COMMERCE_IDENTIFIER)
    }

    /**
     * The commerce site's website ID and identifier as properties, over the same preferences as
     * their get and set functions
     */
    var commerceWebsiteId: String?
        @JvmName("commerceWebsiteId") get() = getCommerceWebsiteId()
        /**
         * The JvmName on each accessor is needed because the default JVM names
         * getCommerceWebsiteId and setCommerceWebsiteId would clash with the functions of the same
         * signatures above; commerceIdentifier below is the same.
         */
        @JvmName("commerceWebsiteId") set(value) = setCommerceWebsiteId(value)

    var commerceIdentifier: String?
        @JvmName("commerceIdentifier") get() = getCommerceIdentifier()
        @JvmName("commerceIdentifier") set(value) = setCommerceIdentifier(value)

    fun setPaymentsAccount(accountId: String, subAccountId: String, refundsEnabled: Boolean) {
        preferenceAccessor.set(PAYMENTS_ACCOUNT_ID, accountId)
        preferenceAccessor.set(PAYMENTS_SUB_ACCOUNT_ID, subAccountId)
        preferenceAccessor.set(PAYMENTS_REFUNDS_ENABLED, refundsEnabled)
    }

    /**
     * Never returns null: an unset ID becomes NO_PAYMENTS_ACCOUNT, and the sub-account getter
     * below does the same.
     */
    fun getPaymentsAccountId() = preferenceAccessor.getString(PAYMENTS_ACCOUNT_ID)
            ?: NO_PAYMENTS_ACCOUNT

    fun getPaymentsSubAccountId() = preferenceAccessor.getString(PAYMENTS_SUB_ACCOUNT_ID)
            ?: NO_PAYMENTS_ACCOUNT

    /**
     * Both IDs must pass isNotBlank, so a missing or whitespace-only ID on either side gives
     * false.
     */
    fun hasPaymentsAccounts() = getPaymentsAccountId().isNotBlank() && getPaymentsSubAccountId().isNotBlank()

    /**
     * False when refunds were never stored, through PreferenceAccessor's one-argument getBoolean.
     */
    fun getPaymentsRefundsEnabled() = preferenceAccessor.getBoolean(PAYMENTS_REFUNDS_ENABLED)

    fun clearAnomalyWebsiteId() {
        preferenceAccessor.set(ANOMALY_SITE_ID, null)
    }

    fun clearCommerceIdentifier() {
        preferenceAccessor.set(COMMERCE_IDENTIFIER, null)
    }

    fun clearCommerceWebsiteId() {
        preferenceAccessor.set(COMMERCE_SITE_ID, null)
    }

    /**
     * Wipes every key in the preferences behind the accessor, including any not named in the
     * companion object, and commits before returning.
     */
    fun clear() {
        preferenceAccessor.clear()
    }

    companion object {
        private const val ACCOUNT_ID = "accountId"
        private const val CURRENT_SITE_ID = "websiteId"
        private const val CURRENT_IDENTIFIER = "identifier"
        private const val ANOMALY_SITE_ID = "anomalyWebsiteId"
        private const val COMMERCE_SITE_ID = "commerceWebsiteId"
        private const val COMMERCE_IDENTIFIER = "commerceIdentifier"
        private const val PAYMENTS_ACCOUNT_ID = "paymentsAccountId"
        private const val PAYMENTS_SUB_ACCOUNT_ID = "paymentsSubAccountId"
        private const val PAYMENTS_REFUNDS_ENABLED = "paymentsRefundsEnabled"
        private const val NO_PAYMENTS_ACCOUNT = ""
    }
}
