package com.lorroza.android.squarespaceapp.ui.webview

/**
 * Marks native interface functions.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class NativeInterface
