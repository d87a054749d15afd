/*
 * Dagger module that builds color, dimension and string resolvers, each wrapping the injected
 * Resources.
 */
package com.lorroza.android.commerce.di.module

import android.content.res.Resources
import com.lorroza.android.resolver.ColorResolver
import com.lorroza.android.resolver.DimensionResolver
import com.lorroza.android.resolver.StringResolver
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
internal class ResourcesModule {
    /**
     * Reusable lets Dagger cache and share instances without guaranteeing a single one, so these
     * resolvers should hold no per-caller state.
     */
    @Provides
    @Reusable
    @JvmName("provideColorResolver\$commerce_release")
    internal fun provideColorResolver(resources: Resources): ColorResolver {
        return ColorResolver(resources)
    }

    @Provides
    @Reusable
    @JvmName("provideDimensionResolver\$commerce_release")
    internal fun provideDimensionResolver(resources: Resources): DimensionResolver {
        return DimensionResolver(resources)
    }

    @Provides
    @Reusable
    @JvmName("provideStringResolver\$commerce_release")
    internal fun provideStringResolver(resources: Resources): StringResolver {
        return StringResolver(resources)
    }
}
