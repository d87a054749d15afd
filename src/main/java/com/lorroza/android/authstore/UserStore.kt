/*
 * Typed facade over PreferenceAccessor: each property reads or writes one key from the companion
 * constants on every access, and this class caches nothing in memory. setCurrentSite and
 * clearCurrentSite write or reset the site fields as a group, and setAccountData and
 * clearAccountData do the same for the account fields. websiteId, dates and websiteCount are
 * written only through their own setters. Roles are stored as a set of name strings and decoded
 * back into WebsiteRole values when isAdmin is read.
 */
package com.lorroza.android.authstore

import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapi.model.WebsiteRole

class UserStore(private val preferenceAccessor: PreferenceAccessor) {

    var siteTitle: String?
        get() = preferenceAccessor.getString(SITE_TITLE)
        set(value) = preferenceAccessor.set(SITE_TITLE, value)

    /**
     * Persisted as its value string and rebuilt with SiteVersion.fromString; the type is non-null,
     * so clearCurrentSite writes SiteVersion.UNKNOWN instead of null.
     */
    var siteVersion: SiteVersion
        get() = SiteVersion.fromString(preferenceAccessor.getString(SITE_VERSION))
        set(value) = preferenceAccessor.set(SITE_VERSION, value.value)

    /**
     * Deprecated toward SiteConfigStore, but the accessors still read and write the MODE key here;
     * overviewOrder follows the same pattern.
     */
    var mode: Int
        @Deprecated(message = "Use SiteConfigStore.getMode")
        get() = preferenceAccessor.getInt(MODE)
        @Deprecated(message = "Use SiteConfigStore.setMode")
        set(value) = preferenceAccessor.set(MODE, value)

    var accountId: String?
        get() = preferenceAccessor.getString(ACCOUNT_ID)
        set(value) = preferenceAccessor.set(ACCOUNT_ID, value)

    var overviewOrder: String?
        @Deprecated(message = "Use SiteConfigStore.getOverviewOrder")
        get() = preferenceAccessor.getString(OVERVIEW_ORDER)
        @Deprecated(message = "Use SiteConfigStore.setOverviewOrder")
        set(value) = preferenceAccessor.set(OVERVIEW_ORDER, value)

    var displayName: String?
        get() = preferenceAccessor.getString(DISPLAY_NAME)
        set(value) = preferenceAccessor.set(DISPLAY_NAME, value)

    var avatarUrl: String?
        get() = preferenceAccessor.getString(AVATAR_URL)
        set(value) = preferenceAccessor.set(AVATAR_URL, value)

    var email: String?
        get() = preferenceAccessor.getString(EMAIL)
        set(value) = preferenceAccessor.set(EMAIL, value)

    var primaryDomain: String?
        get() = preferenceAccessor.getString(PRIMARY_DOMAIN)
        set(value) = preferenceAccessor.set(PRIMARY_DOMAIN, value)

    var siteIdentifier: String?
        get() = preferenceAccessor.getString(SITE_IDENTIFIER)
        set(value) = preferenceAccessor.set(SITE_IDENTIFIER, value)

    var websiteId: String?
        get() = preferenceAccessor.getString(WEBSITE_ID)
        set(value) = preferenceAccessor.set(WEBSITE_ID, value)

    var authenticUrl: String?
        get() = preferenceAccessor.getString(AUTHENTIC_URL)
        set(value) = preferenceAccessor.set(AUTHENTIC_URL, value)

    var installDate: Long
        get() = preferenceAccessor.getLong(INSTALL_DATE)
        set(value) = preferenceAccessor.set(INSTALL_DATE, value)

    var accountCreationDate: Long
        get() = preferenceAccessor.getLong(ACCOUNT_CREATION_DATE)
        set(value) = preferenceAccessor.set(ACCOUNT_CREATION_DATE, value)

    var websiteCount: Int
        get() = preferenceAccessor.getInt(WEBSITE_COUNT)
        set(value) = preferenceAccessor.set(WEBSITE_COUNT, value)

    /**
     * Decoded from the stored names on each read; only isAdmin uses it.
     */
    private val roles: Set<WebsiteRole>
        get() {
            val rolesSet = preferenceAccessor.getStringSet(ROLES)
            return rolesSet.map { WebsiteRole.valueOf(it) }.toSet()
        }

    /**
     * Stores each role's name so the getter's valueOf can turn it back into the same role; equal
     * names collapse in toSet.
     */
    fun setRoles(roles: Set<WebsiteRole>) {
        val roleNames = roles.map { it.name }
        preferenceAccessor.setStringSet(ROLES, roleNames.toSet())
    }

    /**
     * siteIdentifier comes from sitePreferencesId and the other four fields from siteDetails;
     * websiteId is not written here.
     */
    fun setCurrentSite(sitePreferencesId: SitePreferencesId, siteDetails: SiteDetails) {
        this.siteIdentifier = sitePreferencesId.identifier
        this.primaryDomain = siteDetails.primaryDomain
        this.authenticUrl = siteDetails.authenticUrl
        this.siteTitle = siteDetails.title
        this.siteVersion = siteDetails.version
    }

    /**
     * Resets exactly the five fields setCurrentSite writes, leaving websiteId and roles as they
     * were.
     */
    fun clearCurrentSite() {
        this.siteIdentifier = null
        this.primaryDomain = null
        this.authenticUrl = null
        this.siteTitle = null
        this.siteVersion = SiteVersion.UNKNOWN
    }

    /**
     * Writes the four account fields; accountCreationDate and roles are left unchanged.
     */
    fun setAccountData(memberAccount: MemberAccount) {
        this.accountId = memberAccount.id
        this.displayName = memberAccount.displayName
        this.avatarUrl = memberAccount.avatarAssetUrl
        this.email = memberAccount.email
    }

    /**
     * Mirror of setAccountData: clears the same four fields to null.
     */
    fun clearAccountData() {
        this.accountId = null
        this.displayName = null
        this.avatarUrl = null
        this.email = null
    }

    /**
     * True only when the stored role names include ADMIN's name.
     */
    val isAdmin: Boolean
        get() = roles.contains(WebsiteRole.ADMIN)

    /**
     * Delegates wholly to preferenceAccessor.clear instead of resetting keys one by one like the
     * group clear methods.
     */
    fun clear() {
        preferenceAccessor.clear()
    }

    /**
     * These strings are the persisted keys, so renaming one makes values already saved under the
     * old key unreachable; ACCOUNT_ID's key is spelled "accountID" and must stay that way for
     * stored data.
     */
    companion object {
        private const val SITE_TITLE = "siteTitle"
        private const val SITE_VERSION = "siteVersion"
        private const val MODE = "mode"
        private const val ACCOUNT_ID = "accountID"
        private const val OVERVIEW_ORDER = "overviewOrder"
        private const val DISPLAY_NAME = "displayName"
        private const val AVATAR_URL = "avatarUrl"
        private const val EMAIL = "email"
        private const val PRIMARY_DOMAIN = "primaryDomain"
        private const val SITE_IDENTIFIER = "siteIdentifier"
        private const val WEBSITE_ID = "websiteId"
        private const val AUTHENTIC_URL = "authenticUrl"
        private const val INSTALL_DATE = "installDate"
        private const val ACCOUNT_CREATION_DATE = "accountCreationDate"
        private const val WEBSITE_COUNT = "websiteCount"
        private const val ROLES = "roles"
    }
}
