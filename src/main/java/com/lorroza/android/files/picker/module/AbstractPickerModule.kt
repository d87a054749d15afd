/*
 * Shared base for picker modules: subclasses supply requiredPermissions, and this class checks and
 * requests them through PermissionUtils against the held activity, then turns a returned intent
 * into a URI list.
 */
package com.lorroza.android.files.picker.module

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lorroza.android.commons.extensions.toList
import com.lorroza.android.commons.permission.PermissionUtils

internal abstract class AbstractPickerModule(protected val activity: Activity): PickerModule {


    protected abstract val requiredPermissions: Array<String>


    /**
     * True only if every required permission is reported granted; it stops at the first one that
     * is not, and an empty array gives true.
     */
    override val hasPermission: Boolean
        get() {
            requiredPermissions.forEach { permission ->
                if (!PermissionUtils.checkPermissionGranted(activity, permission)) {
                    return false
                }
            }
            return true
        }


    /**
     * Asks only for ungranted permissions, without duplicates, and makes no request when none
     * remain.
     */
    override fun requestPermission() {
        val permissions = requiredPermissions.filter { permission ->
            !PermissionUtils.checkPermissionGranted(activity, permission)
        }.distinct().takeIf { it.isNotEmpty() }
        if (permissions != null) {
            PermissionUtils.requestPermission(
                activity, permissions.toTypedArray(), REQUEST_CODE_PERMISSION
            )
        }
    }


    /**
     * ClipData URIs win over the data URI, so an intent carrying both yields only the clip items;
     * a null intent, or one with neither, gives null.
     */
    override fun extractResult(intent: Intent?): ArrayList<Uri>? {
        return (intent?.let { extractMultipleUris(it) } ?: intent?.let { extractSingleUri(it) })?.let { ArrayList(it) }
    }

    companion object {

        private const val REQUEST_CODE_PERMISSION = 256

        private fun extractMultipleUris(intent: Intent): List<Uri>? {
            return intent.clipData?.toList()?.map {
                it.uri
            }
        }

        private fun extractSingleUri(intent: Intent): List<Uri>? {
            return intent.data?.let {
                listOf(it)
            }
        }
    }
}
