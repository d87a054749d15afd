package com.lorroza.android.commons.extensions

import kotlin.reflect.KClass

/**
 * A key unique to the class, for intent extras and bundles: "{class name}.{key}".
 */
fun KClass<*>.namespace(key: String): String = "${java.name}.$key"

@JvmName("namespaceOf")
fun namespace(kClass: KClass<*>, key: String): String = kClass.namespace(key)
