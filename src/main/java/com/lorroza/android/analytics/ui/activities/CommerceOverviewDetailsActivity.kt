/*
 * Opens the commerce overview details screen. The only work in code is naming the screen for event
 * tracking and inflating its layout. The annotation makes the Hilt-generated superclass extend
 * BaseActivity, so that class's fields are injected through it.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CommerceOverviewDetailsActivity : Hilt_CommerceOverviewDetailsActivity(), BaseView {

    companion object {
        /**
         * The intent carries no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, CommerceOverviewDetailsActivity::class.java)
        }
    }

    /**
     * Read from string resources on every access rather than stored.
     */
    override val eventScreenName: String
        get() = getString(R.string.screen_commerce_overview)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commerce_overview_details)
    }
}
