package com.lorroza.android.zendesk2

/**
 * User identity used for the Zendesk session.
 *
 * @param[nameOfUser] String name of the user
 * @param[userEmail] String email of the user
 */
class ZendeskUserConfig(
    internal val nameOfUser : String,
    internal val userEmail : String
)
