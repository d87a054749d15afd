/*
 * Drives the Google Search sign-in step from a presenter while showing only a loading spinner.
 * onCreate attaches this activity to the presenter and activates it, later intents and resumes are
 * forwarded to it, and onDestroy deactivates it; errorToast reports a failed connection.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.GoogleSearchAuthPresenter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class GoogleSearchAuthActivity : Hilt_GoogleSearchAuthActivity(), BaseView {

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, GoogleSearchAuthActivity::class.java)
        }
    }

    override val eventScreenName: String
        get() = getString(R.string.google_search_auth_event_name)

    @Inject
    lateinit var presenter: GoogleSearchAuthPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView comes before activate so the presenter has its view once it is active, and both
        // run before the spinner layout is set.
        presenter.setView(this)
        presenter.activate()
        setContentView(R.layout.activity_loading_spinner)
    }

    override fun onDestroy() {
        // Deactivated before super.onDestroy, while the activity is still being torn down.
        presenter.deactivate()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent delivered to this existing instance is passed to the presenter rather
        // than handled here.
        presenter.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.onActivityResumed()
    }

    /**
     * Uses the application context, so the toast is not tied to this activity's window.
     */
    fun errorToast() {
        Toast.makeText(applicationContext, R.string.google_search_error_connect, Toast.LENGTH_LONG).show()
    }
}
