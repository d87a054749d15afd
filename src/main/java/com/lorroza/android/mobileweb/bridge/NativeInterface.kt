package com.lorroza.android.mobileweb.bridge

/**
 * Annotation meant to annotate methods that contain interface methods that are used by javascript to call back
 * into the native Android world.
 * It should be used for namespacing convenience only.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class NativeInterface
