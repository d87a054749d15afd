/*
 * Holds one marketing message's text, optional call-to-action link and tracking id, dismiss-button
 * settings, and two drawable resource ids; implements Serializable.
 */
package com.lorroza.android.squarespaceapp.marketing

import androidx.annotation.DrawableRes
import java.io.Serializable

data class MarketingMessage(
    val id: String,
    val title: String,
    val body: String,
    val ctaText: String,
    val ctaUrl: String?,
    val ctaTrackingId: String? = null,
    val hasDismissButton: Boolean,
    val dismissButtonLabel: String? = null,
    @DrawableRes
    val image: Int,
    @DrawableRes
    val inboxImage: Int,
) : Serializable
