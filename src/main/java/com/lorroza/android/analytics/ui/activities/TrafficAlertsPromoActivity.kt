/*
 * Shows the traffic alerts promo, a screen that the back button cannot dismiss. It injects a
 * Router and closes itself through it once a permission request with code 1280 comes back granted.
 * Its dark-theme flag overrides BaseActivity's but also stays false.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.router.Router

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class TrafficAlertsPromoActivity : Hilt_TrafficAlertsPromoActivity(), BaseView {

    companion object {

        fun getStartIntent(context: Context): Intent {
            return Intent(context, TrafficAlertsPromoActivity::class.java)
        }
    }

    @Inject
    lateinit var router: Router

    /**
     * Never reassigned in this class, so supportsDarkTheme always reads false.
     */
    private var promoSupportsDarkTheme = false

    override val supportsDarkTheme: Boolean
        get() = promoSupportsDarkTheme

    override val eventScreenName: String
        get() = getString(R.string.anomaly_promo_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traffic_alerts_promo)
    }

    override fun onBackPressed() {
        // block back button
    }

    /**
     * Only the first grant result is checked, so a request for several permissions closes the
     * screen as soon as the first one is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // an interrupted request delivers empty results
        if (requestCode == 1280 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Any other request code, or a denial, leaves the screen open, and since back is
            // blocked the user stays on the promo.
            router.closeScreen()
        }
    }
}
