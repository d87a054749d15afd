/*
 * Asks the platform whether the app currently holds a given runtime permission, using the
 * application context.
 */
package com.lorroza.android.commerce.common.util.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PermissionChecker @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun isPermissionGranted(permission: String): Boolean {
        // Any result other than PERMISSION_GRANTED, such as denied, yields false.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
