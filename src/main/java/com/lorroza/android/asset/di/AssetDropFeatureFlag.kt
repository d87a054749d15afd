/*
 * A Dagger qualifier, kept in class files, separating same-typed bindings.
 */
package com.lorroza.android.asset.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AssetDropFeatureFlag
