package com.lorroza.android.auth.sentinel

/**
 * The defaults give login.lorroza.com. A null subDomain drops that label and its dot.
 */
data class AuthenticationEnvironment(val scheme: String = "https",
                                     val subDomain: String? = "login",
                                     val domain: String = "squarespace",
                                     val topLevelDomain: String = "com")
