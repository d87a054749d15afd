/*
 * Creates loggers from a class, an instance or a reified type, tagged with the simple class name.
 */
@file:JvmName("LoggerKt")

package com.lorroza.mobile.logger

fun Logger.Factory.create(clazz: Class<*>) = create(clazz.simpleName)

fun Logger.Factory.create(any: Any) = create(any.javaClass)

inline fun <reified T : Any> Logger.Factory.create() = create(T::class.java)
