/*
 * Holds an optional alert code and alert message, plus an optional cause. Because the superclass
 * gets only the cause, the exception's own message is the cause's toString, or null when there is
 * no cause. The alert code selects a localized error string, and canTrack tells
 * LoginOpEventTracker to record a warning rather than a failure.
 */
package com.lorroza.android.oauth.utils

import androidx.annotation.StringRes
import com.lorroza.android.oauth.R

@Suppress("MemberVisibilityCanBePrivate")
data class SocialAuthJSException(
    val alertMessage: String?,
    val alertCode: String?,
    private val exception: Exception? = null
) : Exception(exception) {
  companion object {

    private const val USERNAME_NOT_FOUND = "username-not-found"
    private const val SOCIAL_TO_LOCAL = "social-to-local"
    private const val SOCIAL_TO_SOCIAL = "social-to-social"
    private const val LOCAL_TO_SOCIAL = "local-to-social"
    private const val THIRD_PARTY_EMAIL_BLANK = "third-party-email-blank"
  }

  @StringRes
  fun getAlertStringRes(): Int = when (alertCode) {
    USERNAME_NOT_FOUND -> R.string.oauth_username_not_found_error_message
    SOCIAL_TO_LOCAL, SOCIAL_TO_SOCIAL -> R.string.oauth_social_to_local_or_social_error_message
    LOCAL_TO_SOCIAL -> R.string.oauth_local_to_social_error_message
    THIRD_PARTY_EMAIL_BLANK -> R.string.oauth_third_party_email_blank_error_message
    else -> R.string.oauth_load_error_message
  }

  fun canTrack() = alertCode != null && alertMessage != null
}
