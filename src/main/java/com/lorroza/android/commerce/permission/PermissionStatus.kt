/*
 * Closed set of four permission outcomes, each a stateless singleton object.
 */
package com.lorroza.android.commerce.permission

sealed class PermissionStatus {
    object Request : PermissionStatus()
    object Granted : PermissionStatus()
    object ShowRationale : PermissionStatus()
    object Denied : PermissionStatus()
}
