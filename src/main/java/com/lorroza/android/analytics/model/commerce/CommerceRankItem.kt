package com.lorroza.android.analytics.model.commerce

/**
 * One ranked entry, e.g. a product or a device type, with its value for the ranking's metric.
 */
data class CommerceRankItem(
    val label: String,
    val value: Number
)
