/*
 * Adapts `CrashReporter` to Firebase Crashlytics. Each log call becomes a breadcrumb line shaped
 * like "priority/tag: message". Any throwable is also recorded as a non-fatal exception. Every
 * identifier setter routes through `setCustomAttribute`, which stores a Crashlytics custom key.
 */
package com.lorroza.android.tracker.operational.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorroza.android.tracker.crashreporting.CrashReporter

class FirebaseCrashReporter(private val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()) : CrashReporter {

    override fun onLog(priority: Int, tag: String, msg: String?, throwable: Throwable?) {
        // A null `msg` appears as the text "null" through string templating.
        firebaseCrashlytics.log("$priority/$tag: $msg")
        throwable?.let {
            firebaseCrashlytics.recordException(it)
        }
    }

    override fun setInstallationId(installationId: String) {
        setCustomAttribute("installationId", installationId)
    }

    override fun setSessionId(sessionId: String) {
        setCustomAttribute("sessionId", sessionId)
    }

    override fun setMemberAccountId(memberAccountId: String?) {
        setCustomAttribute("memberAccountId", memberAccountId)
    }

    override fun setWebsiteId(websiteId: String?) {
        setCustomAttribute("websiteId", websiteId)

    }

    override fun setCustomAttribute(key: String, value: String?) {
        // A null value sets the key to "", replacing whatever value was stored before.
        firebaseCrashlytics.setCustomKey(key, value ?: "")
    }
}
