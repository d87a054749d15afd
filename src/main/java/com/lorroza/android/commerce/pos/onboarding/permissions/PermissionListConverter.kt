/*
 * Turns one PermissionState into a single list row, taking the label from the permission and the
 * status text and click target from the status. Granted rows get no status text, so the row shows
 * a checkmark and no onClick is set. Every other status gets a button that passes the permission
 * to onPermissionDenied when Denied, or to onPermissionChanged for Request and ShowRationale.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.permission.Permission
import com.lorroza.android.commerce.permission.PermissionState
import com.lorroza.android.commerce.permission.PermissionStatus
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class PermissionListConverter @Inject constructor() {
    /**
     * Converts the given [PermissionState] into a [ListItemRenderable].
     */
    fun convert(
        permissionState: PermissionState,
        onPermissionChanged: (Permission) -> Unit,
        onPermissionDenied: (Permission) -> Unit
    ): ListItemRenderable {

        // This when is an expression, so it must cover every Permission; a new permission needs a
        // label here.
        val name = when (permissionState.permission) {
            Permission.LOCATION -> TextRenderable.StringRes(R.string.permissions_location)
            Permission.STORAGE -> TextRenderable.StringRes(R.string.permission_storage)
            Permission.PHONE_STATE -> TextRenderable.StringRes(R.string.permissions_phone_access)
        }

        // Chosen once, before the row exists, so the lambda set below only has to forward the
        // permission.
        val onClick = if (permissionState.status is PermissionStatus.Denied) {
            onPermissionDenied
        } else {
            onPermissionChanged
        }

        val statusText = when (permissionState.status) {
            is PermissionStatus.Request,
            is PermissionStatus.ShowRationale -> TextRenderable.StringRes(R.string.permissions_allow)
            is PermissionStatus.Denied -> TextRenderable.StringRes(R.string.permissions_go_to_settings)
            PermissionStatus.Granted -> TextRenderable.StringRes(R.string.permissions_allowed)
        }

        return when (permissionState.status) {
            PermissionStatus.Denied,
            PermissionStatus.Request,
            PermissionStatus.ShowRationale -> PermissionListItemRenderable(
                permissionName = name,
                permissionStatusText = statusText
            ).also {
                // onClick is lateinit on the item, so it must be set here; bind would throw on a
                // button click otherwise.
                it.onClick = {
                    onClick(permissionState.permission)
                }
            }
            // Granted permissions show a checkmark instead of a status button
            PermissionStatus.Granted -> PermissionListItemRenderable(
                permissionName = name
            )
        }
    }
}
