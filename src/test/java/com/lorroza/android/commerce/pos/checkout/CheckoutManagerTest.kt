/*
 * Runs a checkout through CheckoutManager with the Reader SDK initialized but never authorized, so
 * the result is the SDK_NOT_AUTHORIZED failure. The manager observes a real activity's lifecycle,
 * and its onCheckoutResult callback collects whatever it delivers. The activity is paused before
 * the checkout and resumed after it. The test checks that nothing is delivered while paused, that
 * the held result arrives on resume, and that a second pause and resume does not deliver it again.
 */
package com.lorroza.android.commerce.pos.checkout

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import com.lorroza.android.commerce.pos.SquareReaderInitializer
import com.lorroza.android.money.Money
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Checkout through the Reader SDK: the result comes back to the POS screen when it resumes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutManagerTest {

    @Test
    fun theCheckoutResultIsHandedToThePosScreenOnceItResumes() {
        SquareReaderInitializer().init(RuntimeEnvironment.getApplication())
        val checkoutManager = CheckoutManager()
        val results = mutableListOf<SquareCheckoutResult>()
        checkoutManager.onCheckoutResult = { results += it }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().lifecycle.addObserver(checkoutManager)

        // the Square checkout screen covers the POS screen while it runs
        screen.pause()
        checkoutManager.performCheckout(screen.get(), checkoutManager.buildCheckoutParameters(Money("USD", BigDecimal("12.34"))))
        // Runs queued main-thread work, so any result the SDK posts has reached the manager before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<SquareCheckoutResult>(), results)

        screen.resume()
        assertEquals(listOf(SquareCheckoutResult.Failure(CheckoutErrorCode.SDK_NOT_AUTHORIZED)), results)
        screen.pause().resume()
        assertEquals(1, results.size)
    }
}
