/*
 * Shows the support landing screen with three help items, knowledge base, contact us and my
 * tickets, and each item hands off to ZendeskRouter. The configuration arrives as an Intent extra
 * built by getIntent and is read in onCreate. The first two items' clicks need it.
 */
package com.lorroza.android.usersupport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.lorroza.android.design.SqspTheme

class ZendeskLandingActivity : ComponentActivity() {

    private val zendeskRouter = ZendeskRouter()
    /**
     * Assigned at the end of onCreate. Click handlers read it only later, when the user taps an
     * item.
     */
    private lateinit var zendeskConfiguration: ZendeskConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lambdas compare by reference, so all three models stay distinct in the set, and toList
        // keeps this order for display.
        val supportItemModels = setOf(
            SupportItemModel(
                title = R.string.lib_zendesk2_knowledge_base_item,
                description = R.string.lib_zendesk2_knowledge_base_item_subtitle,
                onClick = {
                    zendeskRouter.startZendeskKnowledgeBaseActivity(this, zendeskConfiguration)
                },
            ),
            SupportItemModel(
                title = R.string.lib_zendesk2_contact_us_item,
                description = R.string.lib_zendesk2_contact_us_item_subtitle,
                onClick = {
                    zendeskRouter.startZendeskContactUsActivity(this, zendeskConfiguration)
                },
            ),
            SupportItemModel(
                title = R.string.lib_zendesk2_my_tickets_item,
                description = R.string.lib_zendesk2_my_tickets_item_subtitle,
                onClick = {
                    zendeskRouter.startZendeskRequestListActivity(this)
                },
            ),
        )

        setContent {
            SqspTheme {
                SupportScreen(
                    onBack = { onBackPressed() },
                    helpItems = supportItemModels.toList(),
                )
            }
        }

        // The cast throws if the extra is missing or of another type.
        zendeskConfiguration = intent.getSerializableExtra(EXTRA_ZENDESK_CONFIGURATION) as ZendeskConfiguration
    }

    companion object {

        private const val EXTRA_ZENDESK_CONFIGURATION = "keyZendeskConfig"

        @JvmStatic
        @Suppress("unused")
        internal fun getIntent(context: Context, configuration: ZendeskConfiguration): Intent {
            val intent = Intent(context, ZendeskLandingActivity::class.java)
            intent.putExtra(EXTRA_ZENDESK_CONFIGURATION, configuration)
            return intent
        }
    }
}
