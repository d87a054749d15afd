/*
 * Exposes the build's version code and whether the build is debuggable.
 */
package com.lorroza.android.commerce.common.config

interface BuildConfigProvider {
    val versionCode: Int
    val isDebuggable: Boolean
}
