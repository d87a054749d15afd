/*
 * Derives locale-based bindings for the application-wide component. The first locale of the app
 * resources' configuration feeds a CurrencyFactory and two NumberFormat instances, which the
 * CurrencyFormat and PercentFormat qualifiers tell apart.
 */
package com.lorroza.android.money.di

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.lorroza.android.money.CurrencyFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.text.NumberFormat
import java.util.Locale

@Module
@InstallIn(SingletonComponent::class)
class LocalizationModule {

    @Provides
    fun provideCurrencyFactory(locale: Locale): CurrencyFactory {
        return CurrencyFactory(locale)
    }

    @Provides
    fun provideLocale(@ApplicationContext resources: Resources): Locale {
        // Takes the highest-priority configured locale; the !! throws if the configuration lists
        // no locale at all.
        return ConfigurationCompat.getLocales(resources.configuration).get(0)!!
    }

    @CurrencyFormat
    @Provides
    fun provideCurrencyNumberFormat(locale: Locale): NumberFormat =
        NumberFormat.getCurrencyInstance(locale)

    @PercentFormat
    @Provides
    fun providePercentNumberFormat(locale: Locale): NumberFormat =
        NumberFormat.getPercentInstance(locale)
}
