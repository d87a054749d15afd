/*
 * Hosts the deep-link screen and hands all work to DeepLinkPresenter: the presenter is given this
 * view and activated in onCreate and deactivated in onDestroy. createIntent packs a website id and
 * a list of intents as extras under the companion's keys for that screen to read.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.DeepLinkPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class DeepLinkActivity : Hilt_DeepLinkActivity(), BaseView {

    @Inject lateinit var presenter: DeepLinkPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.deactivate()
    }

    override val eventScreenName: String
        get() = getString(R.string.deep_link_event_name)

    companion object {
        const val INTENT_STACK = "intentStack"
        const val WEBSITE_ID = "websiteId"

        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only an
        // ArrayList, so any List passed in works.
        fun createIntent(context: Context, websiteId: String, intentStack: List<Intent>): Intent {
            return Intent(context, DeepLinkActivity::class.java)
                .putParcelableArrayListExtra(INTENT_STACK, ArrayList(intentStack))
                .putExtra(WEBSITE_ID, websiteId)
        }
    }
}
