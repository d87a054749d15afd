package com.lorroza.android.tracker.crashreporting

/**
 * Crash reporting: log lines plus the ids that identify the user's installation, session, account
 * and website in a report.
 */
interface CrashReporter : CrashLogListener {
    fun setInstallationId(installationId: String)

    fun setSessionId(sessionId: String)

    fun setMemberAccountId(memberAccountId: String?)

    fun setWebsiteId(websiteId: String?)

    fun setCustomAttribute(key: String, value: String?)
}
