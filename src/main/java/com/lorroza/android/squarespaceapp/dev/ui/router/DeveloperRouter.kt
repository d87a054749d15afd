/*
 * Declares an injectable router with no dependencies. Each of its five start methods returns
 * without doing any work.
 */
package com.lorroza.android.squarespaceapp.dev.ui.router

import javax.inject.Inject

class DeveloperRouter @Inject constructor() {

    fun startDesignSystemActivity() {
    }

    fun startDeveloperSettings() {
    }

    fun startJiraSettingsDialog() {
    }

    fun startMobileEditorActivity() {
    }

    fun startCreateIssueDialog() {
    }
}
