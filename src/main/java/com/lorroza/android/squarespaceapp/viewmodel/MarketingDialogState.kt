/*
 * Holds the marketing message to display, where the default null means no message has been loaded.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.marketing.MarketingMessage

data class MarketingDialogState(val message: MarketingMessage? = null)
