/*
 * Declares an empty Hilt module in the singleton component, contributing no bindings.
 */
package com.lorroza.android.commerce.di.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagModule
