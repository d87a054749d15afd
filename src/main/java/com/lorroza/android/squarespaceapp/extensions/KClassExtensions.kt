/*
 * Gives any KClass its simple Java class name, without the package.
 */
package com.lorroza.android.squarespaceapp.extensions

import kotlin.reflect.KClass

val KClass<*>.name: String
    get() = java.simpleName
