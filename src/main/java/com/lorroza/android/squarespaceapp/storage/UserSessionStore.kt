/*
 * Tracks the session, installation, member account and website ids and mirrors each change into
 * the operational event metadata store and the crash reporter. Every id is a Delegates.observable
 * property, so an assignment logs the change and pushes the new value out. initialize seeds all
 * four ids and registers for new sessions.
 */
package com.lorroza.android.squarespaceapp.storage

import com.lorroza.android.auth.AuthStore
import com.lorroza.android.auth.SitePreferencesId
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.SessionChangeCallback
import com.lorroza.android.commons.app.SessionManager
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.tracker.crashreporting.CrashReporter
import com.lorroza.android.tracker.operational.OpEventMetadataStore

import kotlin.properties.Delegates

class UserSessionStore(
        private val applicationInfo: ApplicationInfo,
        private val sessionManager: SessionManager,
        private val authStore: AuthStore,
        private val eventMetadataStore: OpEventMetadataStore,
        private val crashReporter: CrashReporter) {

    private val log = Logger(UserSessionStore::class)

    /**
     * Session and installation ids are forwarded only when non-null, so assigning null leaves the
     * previous value in the metadata store and the crash reporter.
     */
    private var sessionId by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        log.debug("changed sessionId from $oldValue to $newValue")
        if (newValue != null) {
            eventMetadataStore.sessionId = newValue
            crashReporter.setSessionId(newValue)
        }
    }

    private var installationId by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        log.debug("changed installationId from $oldValue to $newValue")
        if (newValue != null) {
            eventMetadataStore.installationId = newValue
            crashReporter.setInstallationId(newValue)
        }
    }

    /**
     * Unlike sessionId, null is forwarded here, which is how clearMemberAccount and, below,
     * clearWebsite blank the id downstream.
     */
    private var memberAccountId by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        log.debug("changed memberAccountId from $oldValue to $newValue")
        eventMetadataStore.memberAccountId = newValue
        crashReporter.setMemberAccountId(newValue)
    }

    private var websiteId by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        log.debug("changed websiteId from $oldValue to $newValue")
        eventMetadataStore.websiteId = newValue
        crashReporter.setWebsiteId(newValue)
    }

    fun initialize() {
        sessionId = sessionManager.sessionId
        installationId = applicationInfo.installationId
        memberAccountId = authStore.currentAuthId.accountId
        websiteId = authStore.currentAuthId.websiteId

        sessionManager.registerSessionChangeCallback(object : SessionChangeCallback {
            override fun onSessionStart(sessionId: String) {
                // Qualified because the parameter shadows the property, and Kotlin parameters
                // cannot be assigned.
                this@UserSessionStore.sessionId = sessionId
            }

            override fun onSessionEnd(sessionEndTime: Long, sessionDuration: Long) {
                // No op.
            }
        })
    }

    /**
     * The local id is set before AuthStore is updated, so metadata and crash reports carry the new
     * site even if setCurrentSite throws.
     */
    fun updateWebsite(sitePreferencesId: SitePreferencesId) {
        websiteId = sitePreferencesId.id
        authStore.setCurrentSite(sitePreferencesId)
    }

    fun clearWebsite() {
        websiteId = null
        authStore.clearCurrentSite()
    }

    fun updateMemberAccount(memberAccount: MemberAccount) {
        memberAccountId = memberAccount.id
        authStore.setAccount(memberAccount)
    }

    fun clearMemberAccount() {
        memberAccountId = null
        authStore.clearAccount()
    }
}
