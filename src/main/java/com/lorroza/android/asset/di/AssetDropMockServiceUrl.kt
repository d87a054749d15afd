/*
 * A Dagger qualifier, kept in class files, for telling same-typed injections apart.
 */
package com.lorroza.android.asset.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AssetDropMockServiceUrl
