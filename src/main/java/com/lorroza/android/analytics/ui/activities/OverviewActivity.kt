/*
 * Shows the overview screen: it inflates the layout, makes itself the toolbar's callback target,
 * and leaves data loading to OverviewActivityPresenter. The presenter is activated in onResume and
 * deactivated in onPause, and the toolbar gets matching pause and resume calls. getIntent builds
 * the launching intent.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewActivityPresenter
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class OverviewActivity : Hilt_OverviewActivity(), BaseView, OverviewToolbarView.Callbacks {

    @Inject lateinit var presenter: OverviewActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overview)

        val toolbar = findViewById<OverviewToolbarView>(R.id.toolbar)
        toolbar.callbacks = this

        // Let the presenter know we've completely started up and are ready to go
        presenter.setView(this)
        // Runs after setView so the presenter has a view to report to, and before onResume, so
        // before activate is called.
        presenter.onRefreshRequested()
    }

    /**
     * Opens the drawer from the start edge, which is the left side in left-to-right layouts and
     * the right side in right-to-left ones.
     */
    override fun onMenuClicked() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onPause() {
        super.onPause()
        presenter.deactivate()

        val toolbar = findViewById<OverviewToolbarView>(R.id.toolbar)
        toolbar.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.activate()

        val toolbar = findViewById<OverviewToolbarView>(R.id.toolbar)
        toolbar.onResume()
    }

    override val eventScreenName: String
        get() = getString(R.string.overview_screen_event_name)

    fun showAuthError() {
        // The application context keeps the toast from holding a reference to this activity.
        val context = applicationContext
        Toast.makeText(context, R.string.auth_expired, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun getIntent(context: Context, clearTask: Boolean = false): Intent {
            val intent = Intent(context, OverviewActivity::class.java)

            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            // Always added; when clearTask is true, CLEAR_TASK with NEW_TASK replaces the whole
            // existing task with this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
