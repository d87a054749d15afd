/*
 * Opens the push notification settings screen with a plain intent and inflates its fixed layout
 * after BaseActivity has applied the theme.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PushSettingsActivity : Hilt_PushSettingsActivity(), BaseView {

    companion object {

        /**
         * Carries no extras, in contrast to the single-site variant.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, PushSettingsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_settings)
    }

    override val eventScreenName: String
        get() = getString(R.string.push_settings_event_name)
}
