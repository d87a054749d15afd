/*
 * Opens the device type details screen. It supplies the tracked screen name and inflates the
 * layout, and builds nothing else in code. Its superclass is generated by Hilt on top of
 * BaseActivity.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DeviceTypeDetailsActivity : Hilt_DeviceTypeDetailsActivity(), BaseView {

    companion object {
        /**
         * The intent carries no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, DeviceTypeDetailsActivity::class.java)
        }
    }

    override val eventScreenName: String
        get() = getString(R.string.screen_device_type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_type_details)
    }
}
