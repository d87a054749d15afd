package com.lorroza.android.analytics.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.features.AnalyticsFeatures
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class ActivityLogDetailsActivity : Hilt_ActivityLogDetailsActivity(), BaseView {

    @Inject
    lateinit var featureClient: FeatureClient

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ActivityLogDetailsActivity::class.java)
        }
    }

    override val eventScreenName: String
        get() = getString(R.string.screen_activity_log)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_log_details)
    }

    /**
     * The screen is started for a result; RESULT_OK tells the caller to offer the app review
     * prompt, which only happens while the app review flag is on.
     */
    override fun finish() {
        if (featureClient.valueForFeature(AnalyticsFeatures.ANALYTICS_ACTIVITY_LOG_APP_REVIEW, Boolean::class, false)) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }
}
