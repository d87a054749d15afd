/*
 * Holds the display name, optional avatar URL and dark theme flag, without implementing ViewModel.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SettingsViewModel(
        val displayName: String,
        val avatarUrl: String?,
        val darkThemeEnabled: Boolean
)
