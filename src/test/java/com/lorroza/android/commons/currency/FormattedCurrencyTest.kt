/*
 * Checks that FormattedCurrency gives each amount its own text when two threads format at the same
 * moment, and that large amounts keep all their digits.
 */
package com.lorroza.android.commons.currency

import java.math.BigDecimal
import java.util.concurrent.Callable
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test

class FormattedCurrencyTest {

    @Test
    fun twoAmountsFormattedAtOnceOnTwoThreadsEachKeepTheirOwnText() {
        // two analytics cards converting on two computation threads: one through format(), one through formatInternal()
        val revenue = FormattedCurrency(BigDecimal("4321.50"), "EUR")
        val product = FormattedCurrency(BigDecimal("1311.00"), "EUR")
        val revenueText = revenue.format()
        val productText = product.formatForceDecimal(2)
        // The barrier releases both tasks together, so the 20,000 calls on each thread overlap.
        // The texts formatted beforehand on the test thread are the reference.
        val start = CyclicBarrier(2)
        val threads = Executors.newFixedThreadPool(2)
        try {
            val results = listOf(Callable { start.await(); List(20_000) { revenue.format() } },
                Callable { start.await(); List(20_000) { product.formatForceDecimal(2) } })
                .map { threads.submit(it) }.map { it.get() }
            // Any result differing from the reference counts as a failure.
            assertEquals(0, results[0].count { it != revenueText })
            assertEquals(0, results[1].count { it != productText })
        } finally {
            // shutdown in finally stops the pool even when an assertion fails.
            threads.shutdown()
        }
    }

    @Test
    fun amountsOfMillionsWithCentsKeepEveryDigit() {
        // digits only, so the default locale's symbol and separators don't matter
        assertEquals("1234567891", FormattedCurrency(BigDecimal("12345678.91"), "USD").format().filter { it.isDigit() })
        // With zero forced decimals, 600001.47 keeps the digits 600001 and drops the .47.
        assertEquals("600001", FormattedCurrency(BigDecimal("600001.47"), "USD").formatForceDecimal(0).filter { it.isDigit() })
    }
}
