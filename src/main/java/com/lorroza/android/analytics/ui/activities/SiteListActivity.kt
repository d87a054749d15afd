/*
 * Hosts SitesListView and passes it whether the launching intent asked to clear the back stack,
 * along with back presses, which the view handles in place of the default finish. getStartIntent
 * makes that request by setting the task-clearing flags and a boolean extra together.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.views.SitesListView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SiteListActivity : Hilt_SiteListActivity(), BaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sites)
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val sitesListView = findViewById<SitesListView>(R.id.sitesListView)
                // Reached only when the intent has extras; getBoolean falls back to false when the
                // key is missing, which is the case for getStartIntent(context, false), since that
                // adds no extras.
                sitesListView.clearStack(extras.getBoolean(CLEAR_STACK, false))
            }
        }
    }

    override fun onBackPressed() {
        findViewById<SitesListView>(R.id.sitesListView).onBackClicked()
    }

    override val eventScreenName: String
        get() = getString(R.string.site_list_event_name)

    companion object {
        private const val CLEAR_STACK = "clear_stack"

        fun getStartIntent(context: Context, clearBackStack: Boolean): Intent {
            val intent = Intent(context, SiteListActivity::class.java)
            if (clearBackStack) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(CLEAR_STACK, true)
            }
            return intent
        }
    }
}
