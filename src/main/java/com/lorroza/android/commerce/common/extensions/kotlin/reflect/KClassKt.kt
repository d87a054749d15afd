package com.lorroza.android.commerce.common.extensions.kotlin.reflect

import kotlin.reflect.KClass

/**
 * Java simple name, without the package; never null, unlike KClass.simpleName.
 */
val KClass<*>.name: String get() = java.simpleName

/**
 * Same as [name], for callers written with the getter form.
 */
@JvmName("simpleNameOf")
fun KClass<*>.getName(): String = name
