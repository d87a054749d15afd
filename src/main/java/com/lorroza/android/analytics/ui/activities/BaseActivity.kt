/*
 * Common parent for the screens: each concrete activity supplies an eventScreenName, onCreate
 * applies AppTheme, and finish always runs TransitionUtils.transitionUp after closing.
 */
package com.lorroza.android.analytics.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.ui.util.TransitionUtils

import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    private var darkThemeFlag = false

    @Inject
    internal lateinit var generalDataStore: GeneralDataStore

    /**
     * Abstract, so every concrete activity has to supply its own screen name.
     */
    abstract val eventScreenName: String

    protected open val supportsDarkTheme: Boolean
        get() = darkThemeFlag

    /**
     * Subclasses call super.onCreate before setContentView, so AppTheme is set before their
     * layouts inflate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureTheme()
    }

    private fun configureTheme() {
        setTheme(R.style.AppTheme)
    }

    /**
     * Overriding finish once here gives every subclass the same exit transition whenever it
     * finishes.
     */
    override fun finish() {
        super.finish()
        TransitionUtils.transitionUp(this)
    }
}
