/*
 * Pairs a permission with its current status, which callers may reassign in place.
 */
package com.lorroza.android.commerce.permission

data class PermissionState(val permission: Permission, var status: PermissionStatus)
