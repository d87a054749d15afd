/*
 * Opens push settings for one site, identified by a title and an identifier passed as string
 * extras, and inflates a fixed layout after BaseActivity has applied the theme.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SingleSitePushSettingsActivity : Hilt_SingleSitePushSettingsActivity(), BaseView {

    companion object {

        const val SITE_TITLE = "siteTitle"
        const val SITE_IDENTIFIER = "siteIdentifier"

        /**
         * siteTitle goes under SITE_TITLE and siteIdentifier under SITE_IDENTIFIER, and both are
         * non-null Strings here, so a reader can rely on getStringExtra returning them for intents
         * built by this method.
         */
        fun getStartIntent(context: Context, siteTitle: String, siteIdentifier: String): Intent {
            return Intent(context, SingleSitePushSettingsActivity::class.java)
                    .putExtra(SITE_TITLE, siteTitle)
                    .putExtra(SITE_IDENTIFIER, siteIdentifier)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_site_push_settings)
    }

    override val eventScreenName: String
        get() = getString(R.string.single_site_push_settings_event_name)
}
