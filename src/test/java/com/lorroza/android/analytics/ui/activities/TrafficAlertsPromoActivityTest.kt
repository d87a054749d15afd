package com.lorroza.android.analytics.ui.activities

import com.airbnb.lottie.LottieAnimationView
import com.lorroza.android.analytics.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The traffic alerts promo the main screen offers on its first start, in the real app signed in against the stand-in. */
class TrafficAlertsPromoActivityTest : SignedInAppTest() {

    @Test
    fun thePromoShowsItsTextsAndAnimationAndNotNowClosesIt() {
        app.mainScreen()
        val promo = app.launch(app.next(), "TrafficAlertsPromoActivity") { it.findViewById<LottieAnimationView>(R.id.promoImage)!!.composition }
        listOf(R.string.traffic_alerts_promo_title, R.string.traffic_alerts_promo_subtitle).forEach { assertNotNull(app.find(promo, promo.getString(it))) }

        // back is blocked: only the promo's own buttons close it
        @Suppress("DEPRECATION") promo.onBackPressed()
        assertFalse(promo.isFinishing)
        app.click(app.find(promo, promo.getString(R.string.traffic_alerts_promo_not_now))!!)
        assertTrue(promo.isFinishing)
    }
}
