package com.lorroza.android.commerce.common.permissions

/**
 *  Error indicating that the current user does not have permission to access the current site
 */
object MissingSitePermissionError: ApplicationPermissionError()
