/*
 * Holds the string resource ID of a message the OAuth screen shows as an alert.
 */
package com.lorroza.android.oauth.viewmodels

import androidx.annotation.StringRes

data class OAuthAlert(
  @param:StringRes val messageResource: Int
)
