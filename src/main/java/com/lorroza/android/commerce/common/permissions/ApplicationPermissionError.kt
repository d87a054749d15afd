package com.lorroza.android.commerce.common.permissions

/**
 * Sealed class for permission errors
 */
sealed class ApplicationPermissionError()
