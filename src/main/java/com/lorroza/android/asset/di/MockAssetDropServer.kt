/*
 * A Dagger qualifier kept in the class file that selects one among same-typed bindings.
 */
package com.lorroza.android.asset.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MockAssetDropServer
