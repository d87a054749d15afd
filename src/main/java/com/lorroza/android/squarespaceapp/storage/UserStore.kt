/*
 * Keeps the signed-in member's account, the selected site, roles, two dates and a site count in
 * preferences, with no in-memory copy. Every property read and write goes straight through
 * PreferenceAccessor. Each property setter is internal, so code outside the module changes values
 * only through the grouped set/clear methods or setRoles. Roles are stored as a set of enum
 * constant names and decoded again on every read.
 */
package com.lorroza.android.squarespaceapp.storage

import com.lorroza.android.auth.PreferenceAccessor
import com.lorroza.android.auth.SiteDetails
import com.lorroza.android.auth.SitePreferencesId
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapi.model.WebsiteRole

class UserStore(private val preferenceAccessor: PreferenceAccessor) {

    /**
     * Writes four separate keys: the identifier comes from SitePreferencesId, and the domain,
     * authentic URL and title come from SiteDetails.
     */
    fun setCurrentSite(sitePreferencesId: SitePreferencesId, siteDetails: SiteDetails) {
        siteIdentifier = sitePreferencesId.identifier
        primaryDomain = siteDetails.primaryDomain
        authenticUrl = siteDetails.authenticUrl
        siteTitle = siteDetails.title
    }

    /**
     * Nulls only the four keys that setCurrentSite writes. Account data, roles, both dates and
     * websiteCount are left untouched.
     */
    fun clearCurrentSite() {
        siteIdentifier = null
        primaryDomain = null
        authenticUrl = null
        siteTitle = null
    }

    var siteTitle: String?
        get() = preferenceAccessor.getString(SITE_TITLE)
        internal set(value) {
            preferenceAccessor.set(SITE_TITLE, value)
        }

    /**
     * avatarAssetUrl is stored under the avatarUrl key. clearAccountData nulls these same four
     * keys and nothing else.
     */
    fun setAccountData(memberAccount: MemberAccount) {
        accountId = memberAccount.id
        displayName = memberAccount.displayName
        avatarUrl = memberAccount.avatarAssetUrl
        email = memberAccount.email
    }

    fun clearAccountData() {
        accountId = null
        displayName = null
        avatarUrl = null
        email = null
    }

    var accountId: String?
        get() = preferenceAccessor.getString(ACCOUNT_ID)
        internal set(value) {
            preferenceAccessor.set(ACCOUNT_ID, value)
        }

    var displayName: String?
        get() = preferenceAccessor.getString(DISPLAY_NAME)
        internal set(value) {
            preferenceAccessor.set(DISPLAY_NAME, value)
        }

    var avatarUrl: String?
        get() = preferenceAccessor.getString(AVATAR_URL)
        internal set(value) {
            preferenceAccessor.set(AVATAR_URL, value)
        }

    var email: String?
        get() = preferenceAccessor.getString(EMAIL)
        internal set(value) {
            preferenceAccessor.set(EMAIL, value)
        }

    var primaryDomain: String?
        get() = preferenceAccessor.getString(PRIMARY_DOMAIN)
        internal set(value) {
            preferenceAccessor.set(PRIMARY_DOMAIN, value)
        }

    var siteIdentifier: String?
        get() = preferenceAccessor.getString(SITE_IDENTIFIER)
        internal set(value) {
            preferenceAccessor.set(SITE_IDENTIFIER, value)
        }

    var authenticUrl: String?
        get() = preferenceAccessor.getString(AUTHENTIC_URL)
        internal set(value) {
            preferenceAccessor.set(AUTHENTIC_URL, value)
        }

    /**
     * The value is passed to getLong and set unconverted, so the stored unit is whatever callers
     * supply.
     */
    var installDate: Long
        get() = preferenceAccessor.getLong(INSTALL_DATE)
        internal set(value) {
            preferenceAccessor.set(INSTALL_DATE, value)
        }

    var accountCreationDate: Long
        get() = preferenceAccessor.getLong(ACCOUNT_CREATION_DATE)
        internal set(value) {
            preferenceAccessor.set(ACCOUNT_CREATION_DATE, value)
        }

    var websiteCount: Int
        get() = preferenceAccessor.getInt(WEBSITE_COUNT)
        internal set(value) {
            preferenceAccessor.set(WEBSITE_COUNT, value)
        }

    fun isAdmin() = roles.contains(WebsiteRole.ADMIN)

    /**
     * Overwrites the stored set with the constants' names, so {ADMIN} becomes {"ADMIN"}. The
     * previous roles are not read first, so nothing is merged here.
     */
    fun setRoles(roles: Set<WebsiteRole>) {
        preferenceAccessor.setStringSet(ROLES, roles.map { it.name }.toSet())
    }

    /**
     * WebsiteRole::valueOf throws IllegalArgumentException for a stored name that matches no
     * constant, so only names written by setRoles belong under this key.
     */
    private val roles: Set<WebsiteRole>
        get() = preferenceAccessor.getStringSet(ROLES).map(WebsiteRole::valueOf).toSet()

    /**
     * These strings are the preference keys. Renaming one means values saved under the old key are
     * no longer read.
     */
    companion object {
        private const val ACCOUNT_ID = "accountID"
        private const val DISPLAY_NAME = "displayName"
        private const val AVATAR_URL = "avatarUrl"
        private const val EMAIL = "email"
        private const val PRIMARY_DOMAIN = "primaryDomain"
        private const val SITE_IDENTIFIER = "siteIdentifier"
        private const val AUTHENTIC_URL = "authenticUrl"
        private const val INSTALL_DATE = "installDate"
        private const val ACCOUNT_CREATION_DATE = "accountCreationDate"
        private const val SITE_TITLE = "siteTitle"
        private const val WEBSITE_COUNT = "websiteCount"
        private const val ROLES = "roles"
    }
}
