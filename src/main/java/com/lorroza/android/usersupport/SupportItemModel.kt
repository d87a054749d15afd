/*
 * Holds one help item's title and description string resources and its click action.
 */
package com.lorroza.android.usersupport

import androidx.annotation.StringRes

data class SupportItemModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val onClick: () -> Unit,
)
