/*
 * Turns the injected Resources into colour, string and dimension resolvers. Each provider is
 * marked @Reusable, so Dagger may cache and share an instance but does not promise a single one.
 */
package com.lorroza.android.inventory.di.module

import android.content.res.Resources

import com.lorroza.android.resourcesresolver.ColorResolver
import com.lorroza.android.resourcesresolver.DimensionResolver
import com.lorroza.android.resourcesresolver.StringResolver

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class ResourcesModule {

    @Reusable
    @Provides
    @JvmName("provideColorResolver\$inventory_release")
    internal fun provideColorResolver(resources: Resources): ColorResolver {
        return ColorResolver(resources)
    }

    @Reusable
    @Provides
    @JvmName("provideStringResolver\$inventory_release")
    internal fun provideStringResolver(resources: Resources): StringResolver {
        return StringResolver(resources)
    }

    @Reusable
    @Provides
    @JvmName("provideDimensionResolver\$inventory_release")
    internal fun provideDimensionResolver(resources: Resources): DimensionResolver {
        return DimensionResolver(resources)
    }
}
