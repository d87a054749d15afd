/*
 * Publishes the application's Resources and three resolver wrappers built on it. Resources is a
 * Singleton under the ApplicationContext qualifier, so each resolver gets the application-wide
 * instance, not one tied to an activity and its configuration.
 */
package com.lorroza.android.commerce.di.module.common.resources

import android.content.Context
import android.content.res.Resources

import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.commerce.common.resources.DimensionResolver
import com.lorroza.android.commerce.common.resources.StringResolver

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class AppResourcesModule {

    /**
     * Because this Resources binding carries the ApplicationContext qualifier, consumers must put
     * the same annotation on their Resources parameter. An unqualified Resources request is not
     * served by this binding.
     */
    @Provides
    @ApplicationContext
    @Singleton
    @JvmName("provideResources\$commerce_release")
    internal fun provideResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }

    /**
     * The resolvers are Reusable, so Dagger may hand out a cached instance or build a new one.
     */
    @Provides
    @Reusable
    @JvmName("provideColorResolver\$commerce_release")
    internal fun provideColorResolver(@ApplicationContext resources: Resources): ColorResolver {
        return ColorResolver(resources)
    }

    @Provides
    @Reusable
    @JvmName("provideDimensionResolver\$commerce_release")
    internal fun provideDimensionResolver(@ApplicationContext resources: Resources): DimensionResolver {
        return DimensionResolver(resources)
    }

    @Provides
    @Reusable
    @JvmName("provideStringResolver\$commerce_release")
    internal fun provideStringResolver(@ApplicationContext resources: Resources): StringResolver {
        return StringResolver(resources)
    }
}
