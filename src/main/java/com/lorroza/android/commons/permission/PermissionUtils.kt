/*
 * Wraps the runtime permission flow. requestPermission asks an activity for one or more
 * permissions under a request code. checkPermissionGranted tests a single permission.
 * onRequestPermissionsResult turns the grant array from the result into listener callbacks.
 */
package com.lorroza.android.commons.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import kotlin.jvm.JvmStatic

class PermissionUtils {
  interface PermissionResultListener {
    fun onPermissionGranted()
    fun onPermissionDenied()
  }

  companion object {
    @JvmStatic
    fun onRequestPermissionsResult(
        grantResults: IntArray,
        permissionResultListener: PermissionResultListener
    ) {
      when {
        // An empty array fires no callback at all.
        grantResults.isEmpty() -> return@onRequestPermissionsResult
        else -> (grantResults.indices).forEach { i ->
          if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
            permissionResultListener.onPermissionGranted()
          } else {
            permissionResultListener.onPermissionDenied()
          }
        }
      }
    }

    @JvmStatic
    fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
      ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
      ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    @JvmStatic
    fun checkPermissionGranted(context: Context, permission: String): Boolean {
      return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
  }
}
