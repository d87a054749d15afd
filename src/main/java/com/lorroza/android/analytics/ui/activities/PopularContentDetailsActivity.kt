/*
 * Opens the popular content details screen. The code only supplies the tracked screen name and
 * inflates the layout. The Hilt-generated superclass sits between this class and BaseActivity.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PopularContentDetailsActivity : Hilt_PopularContentDetailsActivity(), BaseView {

    companion object {
        /**
         * The intent carries no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, PopularContentDetailsActivity::class.java)
        }
    }

    override val eventScreenName: String
        get() = getString(R.string.screen_popular_content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popular_content_details)
    }
}
