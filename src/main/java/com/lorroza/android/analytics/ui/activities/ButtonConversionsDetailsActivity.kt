/*
 * Launches the button conversions details screen: getStartIntent builds a plain intent with no
 * extras, and onCreate inflates its layout after BaseActivity has applied the theme.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ButtonConversionsDetailsActivity : Hilt_ButtonConversionsDetailsActivity(), BaseView {

    companion object {

        /**
         * Carries no extras, unlike the anomaly, feedback and site screens.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ButtonConversionsDetailsActivity::class.java)
        }
    }

    override val eventScreenName: String
        get() = getString(R.string.button_conversions_details_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_button_conversions_details)
    }
}
