/*
 * The closed set of developer-menu actions; each one is a stateless singleton.
 */
package com.lorroza.android.squarespaceapp.viewmodel

sealed class DeveloperViewAction {
    object ShowDeveloperSettings : DeveloperViewAction()
    object ShowCreateIssueDialog : DeveloperViewAction()
    object TestAssetDropApis : DeveloperViewAction()
}
