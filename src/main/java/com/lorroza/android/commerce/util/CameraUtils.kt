package com.lorroza.android.commerce.util

import android.hardware.Camera

object CameraUtils {

    /**
     * True when the device has a camera facing away from the screen, which barcode scanning
     * needs.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun hasBackFacingCamera(): Boolean {
        val info = Camera.CameraInfo()
        return (0 until Camera.getNumberOfCameras()).any { index ->
            Camera.getCameraInfo(index, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        }
    }
}
