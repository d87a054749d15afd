/*
 * Holds an activity entry's text, where description may be null but info never is.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

data class OrderActivityViewModel(
        val description: String?,
        val info: String
)
