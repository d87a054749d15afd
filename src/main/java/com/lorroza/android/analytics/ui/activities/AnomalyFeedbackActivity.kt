/*
 * Hosts the anomaly feedback screen: a caller builds the launch intent with getStartIntent, and
 * onCreate only inflates a fixed layout once BaseActivity has applied the app theme.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AnomalyFeedbackActivity : Hilt_AnomalyFeedbackActivity() {

    companion object {

        const val HELPFUL = "helpful"
        const val ANOMALY_DATE = "anomalyDate"

        /**
         * Packs whether the anomaly was judged helpful and the anomaly date as a Long under
         * HELPFUL and ANOMALY_DATE, so anything reading these extras must use the same keys and
         * types.
         */
        fun getStartIntent(context: Context, isHelpful: Boolean, anomalyDate: Long): Intent {
            return Intent(context, AnomalyFeedbackActivity::class.java)
                    .putExtra(HELPFUL, isHelpful)
                    .putExtra(ANOMALY_DATE, anomalyDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anomaly_feedback)
    }

    override val eventScreenName: String
        get() = getString(R.string.anomaly_feedback_event_screen)
}
