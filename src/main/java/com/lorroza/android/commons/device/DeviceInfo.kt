package com.lorroza.android.commons.device

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
class DeviceInfo {

    /** Maker and model, as sent in the X-MOBILE-HW header. */
    val hwString: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"
}
