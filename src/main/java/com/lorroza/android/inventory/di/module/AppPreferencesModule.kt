/*
 * Supplies two PreferenceAccessor instances, each wrapping its own private SharedPreferences file
 * opened from the application context; because both providers return the same type, the @Named
 * qualifier is the only way an injection site can pick one.
 */
package com.lorroza.android.inventory.di.module

import android.content.Context

import com.lorroza.android.authstore.PreferenceAccessor

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named

@Module
class AppPreferencesModule {

    /**
     * The qualifier name and the preferences file name differ: callers ask for this qualifier, but
     * the data lives in the file named ProductsPreferenceAccessor.
     */
    @Provides
    @Named("AppPreferencesModule_default_shared")
    fun providesProductsPreferenceAccessor(@ApplicationContext context: Context): PreferenceAccessor =
        PreferenceAccessor(context.getSharedPreferences("ProductsPreferenceAccessor", Context.MODE_PRIVATE))

    @Provides
    @Named("ProductDetailsImageTooltipStatePreferenceAccessor")
    fun providesProductDetailsImageTooltipStatePreferenceAccessor(@ApplicationContext context: Context): PreferenceAccessor =
        PreferenceAccessor(
            context.getSharedPreferences("ProductDetailsImageTooltipStatePrefs", Context.MODE_PRIVATE)
        )
}
