package com.lorroza.android.analytics.ui.activities

import android.os.Bundle
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.authstore.AuthStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity whose sole purpose is to display the correct 'first' activity for this version of the
 * app. If we are coming out of a logged in state, we can safely launch the relevant activity. If
 * we are not currently logged into the app for any reason, ie: first install of the app, log out,
 * whatever, we need to kick them to the welcome/login screen.
 */
@AndroidEntryPoint(BaseActivity::class)
class StartupActivity : Hilt_StartupActivity() {

    @Inject lateinit var authWrangler: AuthStore
    @Inject lateinit var router: Router

    override val eventScreenName: String
        get() = getString(R.string.startup_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startNextActivity()
    }

    private fun startNextActivity() {
        // The account check comes first, so a missing site identifier only matters once an account
        // is known.
        if (authWrangler.currentAuthId.accountId == null) {
            router.startWelcomeScreenNoAnim()
        } else if (authWrangler.currentAuthId.identifier == null) {
            router.startSiteChooserScreen(true)
        } else {
            router.startOverviewScreenNoAnim()
        }
        // Always closed after routing so this screen does not remain behind the next one.
        router.closeScreen()
    }
}
