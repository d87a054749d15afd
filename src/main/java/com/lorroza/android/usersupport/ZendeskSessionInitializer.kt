package com.lorroza.android.usersupport

import android.content.Context

import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Used to initialize Zendesk and Zendesk Support SDK.
 * @param applicationContext Application context
 * @param zendeskClientConfig includes information from your Zendesk account
 * @param zendeskUserConfig includes information about the current user (used as an anonymous identity)
 */
class ZendeskSessionInitializer constructor(
    private val applicationContext: Context,
    private val zendeskClientConfig: ZendeskClientConfig,
    private val zendeskUserConfig: ZendeskUserConfig
) {

    /**
     * Call this method to initialize Zendesk SDK with the given configuration.
     */
    fun initialize() {
        // Order matters: the core SDK is initialized first, then given an identity, and Support is
        // initialized last with that core instance.
        Zendesk.INSTANCE.init(
            applicationContext,
            zendeskClientConfig.zendeskUrl,
            zendeskClientConfig.applicationId,
            zendeskClientConfig.clientId
        )
        // The name and email are attached as an anonymous identity, so no user authentication
        // token is needed.
        val identity: Identity = AnonymousIdentity.Builder()
            .withNameIdentifier(zendeskUserConfig.nameOfUser)
            .withEmailIdentifier(zendeskUserConfig.userEmail)
            .build()

        Zendesk.INSTANCE.setIdentity(identity)
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}
