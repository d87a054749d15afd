/*
 * Declares a single setup hook, which the React Native host implements.
 */
package com.lorroza.android.squarespaceapp.react

interface ReactNativeInitializer {
    fun initialize()
}
