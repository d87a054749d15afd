/*
 * Creates the Zendesk router, feedback client and request configuration from the current stores,
 * device info and build constants. buildRouter and buildFeedbackClient each run initializeSession
 * first, so the session already holds the member when the returned object is used;
 * buildConfiguration leaves the session alone. None of the three caches anything, so each call
 * reads the stores again.
 */
package com.lorroza.android.analytics.business

import android.app.Application
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.squarespaceapp.BuildConfig
import com.lorroza.android.usersupport.ZendeskClientConfig
import com.lorroza.android.usersupport.ZendeskConfiguration
import com.lorroza.android.usersupport.ZendeskSessionInitializer
import com.lorroza.android.usersupport.ZendeskUserConfig
import com.lorroza.android.usersupport.feedback.ZendeskFeedbackClient
import com.lorroza.android.usersupport.ZendeskRouter
import javax.inject.Inject

/**
 * Builds the Zendesk help and feedback entry points for the signed-in member and current site.
 * The Zendesk session is set up with the member's name and email before each one is handed out.
 */
class ZendeskFactory @Inject constructor(
    private val context: Application,
    private val applicationInfo: ApplicationInfo,
    private val deviceInfo: DeviceInfo,
    private val userStore: UserStore,
    private val authStore: AuthStore
) {

    fun buildRouter(): ZendeskRouter {
        initializeSession()
        return ZendeskRouter()
    }

    fun buildFeedbackClient(): ZendeskFeedbackClient {
        initializeSession()
        return ZendeskFeedbackClient()
    }

    /**
     * Missing account or website ids become empty strings, and the app string doubles as the
     * request subject.
     */
    fun buildConfiguration() = ZendeskConfiguration(
        appString = applicationInfo.appString,
        appHWString = deviceInfo.hwString,
        appOSString = applicationInfo.osString,
        accountId = authStore.currentAuthId.accountId.orEmpty(),
        websiteId = authStore.currentAuthId.websiteId.orEmpty(),
        requestSubject = applicationInfo.appString,
        tags = listOf(BuildConfig.ZENDESK_APP_TAG),
        helpOverrideUriString = BuildConfig.ZENDESK_HELP_OVERRIDE_URL
    )

    /**
     * A new initializer is built on every call, and a null display name or email is passed as an
     * empty string.
     */
    private fun initializeSession() {
        ZendeskSessionInitializer(
            context,
            ZendeskClientConfig(BuildConfig.ZENDESK_URL, BuildConfig.ZENDESK_APP_ID, BuildConfig.ZENDESK_OAUTH_CLIENT_ID),
            ZendeskUserConfig(userStore.displayName.orEmpty(), userStore.email.orEmpty())
        ).initialize()
    }
}
