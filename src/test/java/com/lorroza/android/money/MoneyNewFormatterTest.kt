/*
 * Checks MoneyNewFormatter, built for the locale of the Robolectric application's configuration.
 * The currency NumberFormat and the CurrencyFactory are built for that same locale. The
 * expectations assume a locale where 1234.5 USD prints as "$1,234.50".
 */
package com.lorroza.android.money

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.text.NumberFormat

@RunWith(RobolectricTestRunner::class)
// a plain Application until SquarespaceApplication is in the build
@Config(application = Application::class)
class MoneyNewFormatterTest {

    private val formatter = RuntimeEnvironment.getApplication().resources.configuration.locales[0].let { locale ->
        MoneyNewFormatter(locale, NumberFormat.getCurrencyInstance(locale), CurrencyFactory(locale))
    }

    @Test
    fun formatsWithTheCurrencysDigitsAndSymbol() {
        assertEquals("$1,234.50", formatter.format(Money("USD", BigDecimal("1234.5"))))
        // includeSymbol = false keeps the grouping and the two fraction digits but drops the
        // symbol.
        assertEquals("1,234.50", formatter.format(Money("USD", BigDecimal("1234.5")), includeSymbol = false))
        // the one shared NumberFormat is reset for each currency
        assertEquals("¥1,234", formatter.format(Money("JPY", BigDecimal("1234"))))
    }
}
