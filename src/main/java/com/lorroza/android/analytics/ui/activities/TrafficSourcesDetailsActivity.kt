/*
 * Hosts the traffic sources details screen: onCreate inflates the layout through view binding,
 * getIntent gives a bare launch intent with no extras, and back presses go to the contained view.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ActivityTrafficSourcesDetailsBinding
import com.lorroza.android.mvvm.BaseView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TrafficSourcesDetailsActivity : com.lorroza.android.analytics.ui.activities.Hilt_TrafficSourcesDetailsActivity(), BaseView {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, TrafficSourcesDetailsActivity::class.java)
    }

    private lateinit var binding: ActivityTrafficSourcesDetailsBinding

    override val eventScreenName: String
        get() = getString(R.string.traffic_sources_details_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrafficSourcesDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * super.onBackPressed is never called, so the default finish is skipped and the view decides
     * what back does.
     */
    override fun onBackPressed() {
        binding.trafficSourcesDetailsView.onBackClicked()
    }
}
