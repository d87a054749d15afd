/*
 * Holds a Zendesk URL, application ID and client ID, readable only within this module.
 */
package com.lorroza.android.usersupport

class ZendeskClientConfig(
    internal val zendeskUrl: String,
    internal val applicationId: String,
    internal val clientId: String,
)
