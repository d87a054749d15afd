package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * One labelled row of a single form's or button's details.
 */
data class ConversionsSingleItemDetail(
        val label: String,
        val value: String
)
