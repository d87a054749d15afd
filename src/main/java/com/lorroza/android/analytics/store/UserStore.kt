/*
 * Keeps user account and current-site details as separate preference entries, each property
 * reading or writing its own key through PreferenceAccessor on every access, with no copy held in
 * this class. setCurrentSite and setAccountData copy fields from the API's Site and MemberAccount
 * models into those entries, and clear empties the accessor.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.auth.PreferenceAccessor
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapi.model.Site

/**
 * Generic state store for storing and retrieving state data about the user.
 */
class UserStore(
    val preferenceAccessor: PreferenceAccessor,
) {
    internal var siteTitle: String?
        get() = preferenceAccessor.getString(SITE_TITLE)
        set(siteTitle) {
            preferenceAccessor.set(SITE_TITLE, siteTitle)
        }

    /**
     * Stored as an Int under its own key; the deprecated getter and setter still read and write
     * this store's entry, so values set here and through SiteConfigStore are separate unless that
     * class shares the key.
     */
    var mode: Int
        @Deprecated(message = "Use SiteConfigStore.getMode")
        get() = preferenceAccessor.getInt(MODE)
        @Deprecated(message = "Use SiteConfigStore.setMode")
        set(mode) {
            preferenceAccessor.set(MODE, mode)
        }

    /**
     * Written only by setAccountData in this class; reading it before that call returns whatever
     * the accessor yields for a missing key.
     */
    internal var accountId: String?
        get() = preferenceAccessor.getString(ACCOUNT_ID)
        set(accountId) {
            preferenceAccessor.set(ACCOUNT_ID, accountId)
        }

    /**
     * Kept as a single String rather than a list, so any ordering format is up to the callers that
     * write and parse it.
     */
    var overviewOrder: String?
        @Deprecated(message = "Use SiteConfigStore.getOverviewOrder")
        get() = preferenceAccessor.getString(OVERVIEW_ORDER)
        @Deprecated(message = "Use SiteConfigStore.setOverviewOrder")
        set(overviewOrder) {
            preferenceAccessor.set(OVERVIEW_ORDER, overviewOrder)
        }

    internal var displayName: String?
        get() = preferenceAccessor.getString(DISPLAY_NAME)
        set(displayName) {
            preferenceAccessor.set(DISPLAY_NAME, displayName)
        }

    internal var avatarUrl: String?
        get() = preferenceAccessor.getString(AVATAR_URL)
        set(avatarUrl) {
            preferenceAccessor.set(AVATAR_URL, avatarUrl)
        }

    internal var email: String?
        get() = preferenceAccessor.getString(EMAIL)
        set(email) {
            preferenceAccessor.set(EMAIL, email)
        }

    internal var primaryDomain: String?
        get() = preferenceAccessor.getString(PRIMARY_DOMAIN)
        set(primaryDomain) {
            preferenceAccessor.set(PRIMARY_DOMAIN, primaryDomain)
        }

    internal var authenticUrl: String?
        get() = preferenceAccessor.getString(AUTHENTIC_URL)
        set(authenticUrl) {
            preferenceAccessor.set(AUTHENTIC_URL, authenticUrl)
        }

    internal var siteIdentifier: String?
        get() = preferenceAccessor.getString(SITE_IDENTIFIER)
        set(siteIdentifier) {
            preferenceAccessor.set(SITE_IDENTIFIER, siteIdentifier)
        }

    internal var websiteId: String?
        get() = preferenceAccessor.getString(WEBSITE_ID)
        set(websiteId) {
            preferenceAccessor.set(WEBSITE_ID, websiteId)
        }

    /**
     * Each assignment goes through its property setter, so this makes five separate set calls in
     * the order shown rather than one batched write.
     */
    fun setCurrentSite(site: Site) {
        siteIdentifier = site.identifier
        primaryDomain = site.primaryDomain
        authenticUrl = site.authenticUrl
        siteTitle = site.title
        websiteId = site.id
    }

    /**
     * Makes four separate writes, one per account field; fields not written here, such as mode or
     * overviewOrder, keep their old values.
     */
    fun setAccountData(memberAccount: MemberAccount) {
        accountId = memberAccount.id
        displayName = memberAccount.displayName
        avatarUrl = memberAccount.avatarAssetUrl
        email = memberAccount.email
    }

    /**
     * Delegates to the accessor's own clear instead of removing the keys below one by one, so what
     * it erases is whatever that accessor holds.
     */
    fun clear() {
        preferenceAccessor.clear()
    }

    /**
     * Preference key strings; renaming one leaves values already saved under the old key unread.
     */
    companion object {
        private const val ACCOUNT_ID = "accountID"
        private const val SITE_TITLE = "siteTitle"
        private const val MODE = "mode"
        private const val OVERVIEW_ORDER = "overviewOrder"
        private const val DISPLAY_NAME = "displayName"
        private const val AVATAR_URL = "avatarUrl"
        private const val EMAIL = "email"
        private const val PRIMARY_DOMAIN = "primaryDomain"
        private const val AUTHENTIC_URL = "authenticUrl"
        private const val SITE_IDENTIFIER = "siteIdentifier"
        private const val WEBSITE_ID = "websiteId"
    }
}
