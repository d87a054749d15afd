/*
 * A Dagger qualifier, retained in bytecode, that picks one binding among others of its type.
 */
package com.lorroza.android.asset.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
