/*
 * Wraps the static SoLoader.init call in an instance, which the host takes as a constructor
 * parameter.
 */
package com.lorroza.android.squarespaceapp.react

import android.app.Application

import com.facebook.soloader.SoLoader

class SoLoaderWrapper {
    fun init(application: Application) {
        SoLoader.init(application, false)
    }
}
