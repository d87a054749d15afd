package com.lorroza.android.commerce.common.permissions

/**
 * Generic permission error for SquarespaceAuthExceptions
 */
object AuthExceptionPermissionError : ApplicationPermissionError()
