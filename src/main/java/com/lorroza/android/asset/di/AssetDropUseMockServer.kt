/*
 * A Dagger qualifier with binary retention that marks one binding among several of a type.
 */
package com.lorroza.android.asset.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AssetDropUseMockServer
