package com.lorroza.android.commerce.common.permissions

/**
 * Generic permission error for ApiPermissionExceptions
 */
object ApiExceptionPermissionError: ApplicationPermissionError()
