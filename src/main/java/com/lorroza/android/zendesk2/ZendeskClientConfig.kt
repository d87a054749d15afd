package com.lorroza.android.zendesk2

/**
 * Configuration class only for client settings, used where we initialize zendesk.
 * @see ZendeskSessionInitializer#initialize
 *
 * @param zendeskUrl Zendesk URL associated with your instance
 * @param applicationId Application ID associated with your instance
 * @param clientId Client ID associated with your instance
 */
class ZendeskClientConfig(internal val zendeskUrl: String,
    internal val applicationId: String,
    internal val clientId: String)
