/*
 * Records whether push notifications are enabled for one site.
 */
package com.lorroza.android.analytics.model.push

import com.lorroza.android.squarespaceapi.model.Site

data class PushSettings(val site: Site, val pushEnabled: Boolean)
