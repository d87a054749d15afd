/*
 * Runtime retention lets the violation listener read the reason from methods reflectively.
 */
package com.lorroza.android.commerce.util

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SuppressStrictMode(val reason: String)
