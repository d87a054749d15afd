/*
 * Builds the Zendesk support objects the commerce screens use, from injected app, device and auth
 * data plus build-time constants. buildConfiguration copies the current auth ids and the app and
 * device strings into a ZendeskConfiguration. buildRouter and buildFeedbackClient each run
 * initializeSession for the given account before returning a new client, so a session under that
 * account's name and email is started whenever either one is handed out.
 */
package com.lorroza.android.commerce.business

import android.content.Context
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.model.Account
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.squarespaceapp.BuildConfig
import com.lorroza.android.usersupport.ZendeskClientConfig
import com.lorroza.android.usersupport.ZendeskConfiguration
import com.lorroza.android.usersupport.ZendeskRouter
import com.lorroza.android.usersupport.ZendeskSessionInitializer
import com.lorroza.android.usersupport.ZendeskUserConfig
import com.lorroza.android.usersupport.feedback.ZendeskFeedbackClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Builds the Zendesk pieces the commerce screens use. The router and the feedback client first
 * start a Zendesk session under the given account's name and email.
 */
class ZendeskFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val applicationInfo: ApplicationInfo,
    private val deviceInfo: DeviceInfo,
    private val authStore: AuthStore
) {

    /**
     * Describes this app, device and the signed-in site for the tickets sent to Zendesk.
     */
    fun buildConfiguration(): ZendeskConfiguration {
        // Read once so the account id and the website id come from the same auth id; a missing id
        // is sent as an empty string.
        val authId = authStore.currentAuthId
        return ZendeskConfiguration(
            appString = applicationInfo.appString,
            appHWString = deviceInfo.hwString,
            appOSString = applicationInfo.osString,
            accountId = authId.accountId.orEmpty(),
            websiteId = authId.websiteId.orEmpty(),
            requestSubject = applicationInfo.appLabel,
            tags = listOf(BuildConfig.ZENDESK_APP_TAG),
            helpOverrideUriString = BuildConfig.ZENDESK_HELP_OVERRIDE_URL
        )
    }

    fun buildRouter(account: Account): ZendeskRouter {
        // Every call builds and runs a new session initializer, even when the account is the same
        // as last time.
        initializeSession(account)
        return ZendeskRouter()
    }

    fun buildFeedbackClient(account: Account): ZendeskFeedbackClient {
        initializeSession(account)
        return ZendeskFeedbackClient()
    }

    /**
     * A null display name or email is passed on as an empty string rather than failing.
     */
    private fun initializeSession(account: Account) {
        ZendeskSessionInitializer(
            context,
            ZendeskClientConfig(BuildConfig.ZENDESK_URL, BuildConfig.ZENDESK_APP_ID, BuildConfig.ZENDESK_OAUTH_CLIENT_ID),
            ZendeskUserConfig(account.displayName.orEmpty(), account.email.orEmpty())
        ).initialize()
    }
}
