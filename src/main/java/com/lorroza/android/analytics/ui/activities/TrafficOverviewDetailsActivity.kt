/*
 * Hosts the traffic overview details screen, whose layout is inflated in onCreate and whose
 * trafficOverview view takes back presses. The createIntent overloads build on one another, each
 * adding extras to the simpler intent. A new intent sent to a running instance replaces that
 * instance instead of being applied to it.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.databinding.ActivityTrafficOverviewDetailsBinding
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.mvvm.BaseView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TrafficOverviewDetailsActivity : com.lorroza.android.analytics.ui.activities.Hilt_TrafficOverviewDetailsActivity(), BaseView {

    companion object {
        const val AGGREGATION_METRIC = "aggregationMetric"
        const val ANOMALY_DATE = "anomalyDate"
        const val ANOMALY_WEBSITE_ID = "websiteId"
        const val GRANULARITY_CODE = "granularityCode"

        fun createIntent(context: Context): Intent = Intent(context, TrafficOverviewDetailsActivity::class.java)

        fun createIntent(context: Context, aggregationMetric: AggregationMetric) =
            createIntent(context).apply {
                putExtra(AGGREGATION_METRIC, aggregationMetric)
            }

        /**
         * Builds on the metric-only intent, so the metric extra is always present next to the
         * date, granularity and website id.
         */
        fun createIntent(context: Context, aggregationMetric: AggregationMetric, eventDate: Long, granularity: Granularity, websiteId: String) =
            createIntent(context, aggregationMetric).apply {
                putExtra(ANOMALY_DATE, eventDate)
                // Stored as granularity.value, not as the Granularity itself, so readers of this
                // extra get that value back.
                putExtra(GRANULARITY_CODE, granularity.value)
                putExtra(ANOMALY_WEBSITE_ID, websiteId)
            }
    }

    private lateinit var binding: ActivityTrafficOverviewDetailsBinding

    override val eventScreenName: String
        get() = getString(R.string.traffic_overview_details_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrafficOverviewDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The no-animation flag plus overridePendingTransition(0, 0) after finish make the swap
        // look instant; the new instance starts from onCreate with the new extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the default finish is skipped and back handling is
        // left to the view.
        binding.trafficOverview.onBackPressed()
    }
}
