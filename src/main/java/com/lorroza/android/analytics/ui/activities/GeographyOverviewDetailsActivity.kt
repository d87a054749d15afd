/*
 * Shows the geography overview details through a view-binding layout whose
 * geographyOverviewDetailsView handles back navigation. The launch intent carries no extras, and
 * onCreate inflates the binding after BaseActivity has set the theme.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ActivityGeographyOverviewDetailsBinding
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class GeographyOverviewDetailsActivity : Hilt_GeographyOverviewDetailsActivity(), BaseView {

    private lateinit var binding: ActivityGeographyOverviewDetailsBinding

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, GeographyOverviewDetailsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and set only here, so onBackPressed relies on onCreate having
        // already run.
        binding = ActivityGeographyOverviewDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override val eventScreenName: String
        get() = getString(R.string.geography_details_event_name)

    /**
     * super is not called, so whether back closes the screen depends entirely on onBackClicked.
     */
    override fun onBackPressed() {
        binding.geographyOverviewDetailsView.onBackClicked()
    }
}
