package com.lorroza.android.zendesk2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import kotlin.jvm.JvmStatic

/**
 * The Zendesk landing activity, this is for displaying the main options for the support
 * in order to dispatch to the knowledgebase or the contact us forms. It also has a link to the history
 * of requests made from the user.
 *
 */
class ZendeskLandingActivity : AppCompatActivity() {

    private val zendeskRouter: ZendeskRouter = ZendeskRouter()

    /**
     * Set in onCreate before the click listeners are attached, so every listener can read it.
     */
    private lateinit var zendeskConfiguration : ZendeskConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_zendesk2_activity_zendesk_landing)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // getIntent is the only shown place that puts this extra. If it is missing, the cast of
        // null to a non-null type throws and onCreate fails.
        zendeskConfiguration = intent.getSerializableExtra(EXTRA_ZENDESK_CONFIGURATION) as ZendeskConfiguration
        setClickListeners()
    }

    private fun setClickListeners(){
        findViewById<LinearLayout>(R.id.zendeskKnowledgebase).setOnClickListener {
                zendeskRouter.startZendeskKnowledgeBaseActivity(this, zendeskConfiguration)
        }
        findViewById<LinearLayout>(R.id.zendeskContactUs).setOnClickListener {
            zendeskRouter.startZendeskContactUsActivity(this, zendeskConfiguration)
        }
        findViewById<LinearLayout>(R.id.zendeskMyTickets).setOnClickListener {
            // The request list is the only destination that needs no configuration.
            zendeskRouter.startZendeskRequestListActivity(this)
        }

    }

    /**
     * Finishes instead of using parent navigation, so the screen that launched this one comes
     * back.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


    companion object {
        private const val EXTRA_ZENDESK_CONFIGURATION = "keyZendeskConfig"

        //This creates the pre-defined intent for this activity.
        @JvmStatic
        internal fun getIntent(context: Context, configuration: ZendeskConfiguration): Intent {
            return Intent(context, ZendeskLandingActivity::class.java).apply {
                putExtra(EXTRA_ZENDESK_CONFIGURATION, configuration)
            }
        }

    }
}
