/*
 * Shows the details of one anomaly report through a view-binding layout whose
 * anomalyReportDetailsView owns back navigation. getStartIntent carries the selected anomaly's
 * timestamp and positive flag as extras, onCreate inflates the binding, and back presses go to
 * that view instead of the default activity handling.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ActivityAnomalyReportDetailsBinding
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AnomalyReportDetailsActivity : Hilt_AnomalyReportDetailsActivity(), BaseView {

    private lateinit var binding: ActivityAnomalyReportDetailsBinding

    companion object {
        const val SELECTED_ANOMALY_TIMESTAMP = "selectedAnomalyTimestamp"
        const val SELECTED_ANOMALY_POSITIVE = "selectedAnomalyIsPositive"

        /**
         * The timestamp is stored under SELECTED_ANOMALY_TIMESTAMP and the flag under
         * SELECTED_ANOMALY_POSITIVE, so readers must fetch them as a Long and a Boolean with these
         * constants.
         */
        fun getStartIntent(
            context: Context,
            selectedAnomalyTimestamp: Long,
            isPositive: Boolean
        ): Intent {
            return Intent(context, AnomalyReportDetailsActivity::class.java)
                .putExtra(SELECTED_ANOMALY_TIMESTAMP, selectedAnomalyTimestamp)
                .putExtra(SELECTED_ANOMALY_POSITIVE, isPositive)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and only set here, so onBackPressed depends on onCreate having run
        // first.
        binding = ActivityAnomalyReportDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override val eventScreenName: String
        get() = getString(R.string.anomaly_report_details_event_name)

    /**
     * super is not called, so back closes the activity only if onBackClicked does so itself.
     */
    override fun onBackPressed() {
        binding.anomalyReportDetailsView.onBackClicked()
    }
}
