package com.lorroza.android.zendesk2

import android.content.Context

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Initializes zendesk session, must be done before any other Zendesk calls are made
 * sets user identity as well.
 * @param [applicationContext] application context.
 * @param [zendeskClientConfig] Config used for sessions (client),
 *
 * @param [zendeskUserConfig] User identity for dialogue.
 */
class ZendeskSessionInitializer(
    private val applicationContext: Context,
    private val zendeskClientConfig: ZendeskClientConfig,
    private val zendeskUserConfig: ZendeskUserConfig
) {
        /**
         * Zendesk.init must run first, because setIdentity and Support.init both depend on the
         * initialised Zendesk.INSTANCE.
         */
        fun initialize() {
            Zendesk.INSTANCE.init(
                applicationContext,
                zendeskClientConfig.zendeskUrl,
                zendeskClientConfig.applicationId,
                zendeskClientConfig.clientId
            )
            // The identity is anonymous, but it still carries the name and email from
            // ZendeskUserConfig.
            val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(zendeskUserConfig.nameOfUser)
                .withEmailIdentifier(zendeskUserConfig.userEmail)
                .build()
            Zendesk.INSTANCE.setIdentity(identity)
            Support.INSTANCE.init(Zendesk.INSTANCE)
        }
}
