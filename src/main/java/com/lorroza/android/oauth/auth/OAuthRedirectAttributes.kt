package com.lorroza.android.oauth.auth

/**
 * Class that contains the attributes used by redirect of oauth web flow in order to process redirect url
 */
class OAuthRedirectAttributes(val redirectSchema: String, val redirectHost: String)
