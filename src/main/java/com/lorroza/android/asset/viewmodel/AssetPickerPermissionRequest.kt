/*
 * Pairs the permissions to ask for with the request code that identifies the answer.
 */
package com.lorroza.android.asset.viewmodel

data class AssetPickerPermissionRequest(
    val requiredPermissions: List<String>,
    val requestCode: Int
)
