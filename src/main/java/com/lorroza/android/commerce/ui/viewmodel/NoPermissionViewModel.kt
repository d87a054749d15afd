/*
 * Immutable screen data: a change-site flag plus a name and email.
 */
package com.lorroza.android.commerce.ui.viewmodel

data class NoPermissionViewModel(
        val showChangeSite: Boolean,
        val name: String,
        val email: String)
