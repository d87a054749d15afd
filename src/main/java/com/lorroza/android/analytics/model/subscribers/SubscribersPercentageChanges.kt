package com.lorroza.android.analytics.model.subscribers

/**
 * subscribers is null when the server sent no change for the compared period.
 */
class SubscribersPercentageChanges(
    val subscribers: Float?
)
