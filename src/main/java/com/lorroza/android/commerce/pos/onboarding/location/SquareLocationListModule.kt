/*
 * Binds the factory implementation as SquareLocationListFactory so Dagger can inject the
 * interface.
 */
package com.lorroza.android.commerce.pos.onboarding.location

import dagger.Binds
import dagger.Module

/**
 * Dagger Module that binds [SquareLocationListFactoryImpl].
 */
@Module
abstract class SquareLocationListModule {

    @Binds
    abstract fun bindSquareLocationListFactory(squareLocationListFactory: SquareLocationListFactoryImpl): SquareLocationListFactory
}
