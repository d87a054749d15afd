/*
 * Opens the app feedback screen, passing an integer description id in the launch intent and
 * inflating a fixed layout after BaseActivity has set the theme.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AppFeedbackActivity : Hilt_AppFeedbackActivity() {

    companion object {

        const val DESCRIPTION_KEY = "description"

        /**
         * descriptionId goes in as an Int extra under DESCRIPTION_KEY, so it has to be read back
         * with getIntExtra rather than as a String.
         */
        fun getStartIntent(context: Context, descriptionId: Int): Intent {
            return Intent(context, AppFeedbackActivity::class.java).putExtra(DESCRIPTION_KEY, descriptionId)
        }
    }

    override val eventScreenName: String
        get() = getString(R.string.feedback_event_screen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_feedback)
    }
}
