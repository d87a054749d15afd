/*
 * Ties each of three feedback levels to a fixed display string.
 */
package com.lorroza.android.squarespaceapp.datamodel

enum class FeedbackOption(val value: String) {
    NEGATIVE("Not Good"),
    NEUTRAL("Good"),
    POSITIVE("Excellent")
}
