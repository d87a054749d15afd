/*
 * Keeps the current session, installation, member account and website identifiers mirrored into
 * the operational event metadata store and the crash reporter. Each identifier is an observable
 * delegate. On every assignment its handler logs the old and new values and pushes the new value
 * to both sinks. initialize must run first: it seeds all four identifiers from the session
 * manager, application info and auth store, then registers a callback so that each new session
 * start replaces sessionId. The update and clear methods set the mirrored identifier before
 * forwarding the change to authStore.
 */
package com.lorroza.android.authstore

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
        internal val eventMetadataStore: OpEventMetadataStore,
        internal val crashReporter: CrashReporter) {

    internal val log = Logger(UserSessionStore::class)

    /**
     * Null is skipped for this id and installationId, so assigning null leaves the last pushed
     * value in both sinks.
     */
    private var sessionId by Delegates.observable<String?>(null) { _, old, new ->
        log.debug("changed sessionId from $old to $new")
        if (new != null) {
            eventMetadataStore.sessionId = new
            crashReporter.setSessionId(new)
        }
    }

    private var installationId by Delegates.observable<String?>(null) { _, old, new ->
        log.debug("changed installationId from $old to $new")
        if (new != null) {
            eventMetadataStore.installationId = new
            crashReporter.setInstallationId(new)
        }
    }

    /**
     * Unlike sessionId, null is pushed too, so clearMemberAccount also clears the id in both
     * sinks; websiteId behaves the same way.
     */
    private var memberAccountId by Delegates.observable<String?>(null) { _, old, new ->
        log.debug("changed memberAccountId from $old to $new")
        eventMetadataStore.memberAccountId = new
        crashReporter.setMemberAccountId(new)
    }

    private var websiteId by Delegates.observable<String?>(null) { _, old, new ->
        log.debug("changed websiteId from $old to $new")
        eventMetadataStore.websiteId = new
        crashReporter.setWebsiteId(new)
    }

    fun initialize() {
        sessionId = sessionManager.sessionId
        installationId = applicationInfo.installationId
        memberAccountId = authStore.currentAuthId.accountId
        websiteId = authStore.currentAuthId.websiteId

        // Only session starts matter here; the end callback is deliberately a no-op, so sessionId
        // keeps the ended session's id until the next start.
        sessionManager.registerSessionChangeCallback(object : SessionChangeCallback {
            override fun onSessionStart(sessionId: String) {
                this@UserSessionStore.sessionId = sessionId
            }

            override fun onSessionEnd(sessionEndTime: Long, sessionDuration: Long) {
            }
        })
    }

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
