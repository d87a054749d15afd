package com.lorroza.android.commerce.common.ui

import androidx.appcompat.app.AppCompatActivity
import com.squareup.otto.Bus
import javax.inject.Inject

/**
 * An activity that receives Otto events while it is resumed. Subclasses only declare their
 * `@Subscribe` methods and post through [bus].
 */
abstract class BusActivity : AppCompatActivity() {

    @Inject
    lateinit var bus: Bus

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }
}
