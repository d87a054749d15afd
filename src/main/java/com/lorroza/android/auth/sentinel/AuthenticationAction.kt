/*
 * Picks the authorization endpoint fragment; EMPTY and LOGIN both give an empty fragment.
 */
package com.lorroza.android.auth.sentinel

enum class AuthenticationAction(internal val fragmentPath: String) {
    EMPTY(""),
    LOGIN(""),
    SIGNUP("/signup"),
    RECOVERY("/recovery")
}
