/*
 * Derives the user's locale from the injected Resources, then builds the currency, the currency
 * factories and the currency and percent number formats from it. Dependencies run from Resources
 * to Locale to Currency, so all of them follow the first configured locale.
 */
package com.lorroza.android.commerce.di.module

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.lorroza.android.commerce.di.qualifier.CurrencyFormat
import com.lorroza.android.commerce.di.qualifier.PercentFormat
import com.lorroza.android.money.CurrencyCodeFactory
import com.lorroza.android.money.CurrencyFactory
import dagger.Module
import dagger.Provides
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Some commerce information like the currency must be localized to the user. */
@Module
internal class LocalizationModule {
    @Provides
    internal fun provideLocale(resources: Resources): Locale {
        // Always use the first locale configured by the user.
        val configuration = resources.configuration
        // Index 0 is the user's top preference; with fr-CA listed before en-US, this yields fr-CA.
        return ConfigurationCompat.getLocales(configuration)[0]
    }

    @Provides
    internal fun provideCurrencyFactory(currency: Currency): CurrencyFactory {
        return CurrencyFactory(currency)
    }

    @Provides
    internal fun providesCurrencyCodeFactory(currency: Currency): CurrencyCodeFactory {
        return CurrencyCodeFactory(currency)
    }

    @Provides
    internal fun providesLocaleCurrency(locale: Locale): Currency {
        // Throws IllegalArgumentException when the locale's country is not a supported country
        // code, such as a language-only locale like "en".
        return Currency.getInstance(locale)
    }

    @Provides
    @CurrencyFormat
    internal fun provideCurrencyNumberFormat(locale: Locale): NumberFormat {
        // Unscoped, so each injection receives a new NumberFormat; a caller that changes its
        // currency does not affect other holders.
        return NumberFormat.getCurrencyInstance(locale)
    }

    @Provides
    @PercentFormat
    internal fun providePercentNumberFormat(locale: Locale): NumberFormat {
        return NumberFormat.getPercentInstance(locale)
    }
}
