/*
 * Opens the details of one form or one button. Which kind it is depends on the extra key the
 * intent was built with. Each factory sets exactly one of the two keys, so only the key that is
 * present tells the kinds apart, since both take the same plain id. Otherwise onCreate only
 * inflates the shared layout.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

/**
 * One form's or one button's conversions. The presenter reads the id from the FORM_ID or
 * BUTTON_ID extra.
 */
@AndroidEntryPoint(BaseActivity::class)
class ConversionsSingleDetailsActivity : Hilt_ConversionsSingleDetailsActivity(), BaseView {

    companion object {
        /**
         * Private to the companion, so within this class the two factories are the only writers of
         * these keys.
         */
        private const val FORM_ID = "FORM_ID"
        private const val BUTTON_ID = "BUTTON_ID"

        fun getFormIntent(context: Context, id: String): Intent {
            return Intent(context, ConversionsSingleDetailsActivity::class.java).putExtra(FORM_ID, id)
        }

        fun getButtonIntent(context: Context, id: String): Intent {
            return Intent(context, ConversionsSingleDetailsActivity::class.java).putExtra(BUTTON_ID, id)
        }
    }

    /**
     * Forms and buttons report under the same screen name.
     */
    override val eventScreenName: String
        get() = getString(R.string.screen_form_conversions_details)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_conversions_single_details)
    }
}
