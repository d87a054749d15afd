package com.lorroza.android.usersupport

/**
 * Configuration object for the user that is using Zendesk
 * @param nameOfUser
 * @param userEmail
 */
class ZendeskUserConfig constructor(
    internal val nameOfUser: String,
    internal val userEmail: String
)
