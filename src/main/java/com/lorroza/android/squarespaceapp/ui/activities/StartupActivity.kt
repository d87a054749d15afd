/*
 * Turns the launching intent into at most one push notification and passes it to the startup view
 * model's start call. The parsers are tried in a fixed order: commerce, asset drop, shared images,
 * then marketing deeplink. The first non-null result wins, so an intent that matches several
 * parsers is handled by the earliest. Each parser returns null for intents it does not recognize,
 * which lets the next one try. Alerts from the view model are rendered through the observer
 * registered before start.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.lorroza.android.asset.push.AssetDropPushNotification
import com.lorroza.android.commerce.push.CommercePushNotification
import com.lorroza.android.commerce.push.PushMessageType
import com.lorroza.android.deeplink2.DeeplinkResolver
import com.lorroza.android.deeplink2.MarketingMessageDeeplink
import com.lorroza.android.push.PushNotification
import com.lorroza.android.push.PushNotificationType
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.marketing.MarketingPushNotification
import com.lorroza.android.squarespaceapp.util.extensions.getStringOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.StartupViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * These extra keys are shared by the commerce and asset drop parsers, and the notification type
 * value decides which of them claims an intent.
 */
private const val EXTRA_KEY_WEBSITE_ID = "websiteId"

private const val EXTRA_KEY_NOTIFICATION_TYPE = "notificationType"

private const val EXTRA_KEY_PRODUCT_ID = "productId"

private const val EXTRA_KEY_SKU = "sku"

private const val EXTRA_KEY_ORDER_ID = "orderId"

@AndroidEntryPoint(BaseActivity::class)
class StartupActivity : Hilt_StartupActivity() {

    companion object {

        const val EXTRA_KEY_PUSH_NOTIFICATION = "Startup_pushNotification"

        fun getIntent(context: Context): Intent {
            return Intent(context, StartupActivity::class.java)
        }
    }

    private val viewModel: StartupViewModel by viewModels()

    override val trackingName = "startUp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)

        val pushNotification = commercePushNotification(intent)
            ?: assetDropPushNotification(intent)
            ?: importImagePushNotification(intent)
            ?: marketingPushNotification(intent)

        // The alert observer is registered inside bind. Start then receives the notification,
        // which is null when no parser matched.
        bind(viewModel) {
            register(alertObservable) { alert ->
                renderAlert(alert)
            }
        }.start(pushNotification)
    }

    private fun commercePushNotification(intent: Intent?): PushNotification? {
        // Both a resolvable type and a website id are required, and missing either one returns
        // null so the later parsers get the intent.
        intent?.extras?.let { extras ->
            val type = PushMessageType.resolve(extras.getString(EXTRA_KEY_NOTIFICATION_TYPE))
                ?: return null
            val websiteId = extras.getString(EXTRA_KEY_WEBSITE_ID)
                ?: return null

            // A type that resolves but is not one of these three also gives null.
            return when (type) {
                PushMessageType.NEW_ORDER -> CommercePushNotification.NewOrder(
                    websiteId = websiteId,
                    orderId = extras.getStringOrThrow(EXTRA_KEY_ORDER_ID)
                )
                PushMessageType.LOW_STOCK_PRODUCT -> CommercePushNotification.LowStock(
                    websiteId = websiteId,
                    productId = extras.getStringOrThrow(EXTRA_KEY_PRODUCT_ID),
                    sku = extras.getStringOrThrow(EXTRA_KEY_SKU)
                )
                PushMessageType.OUT_OF_STOCK_PRODUCT -> CommercePushNotification.StockDepleted(
                    websiteId = websiteId,
                    productId = extras.getStringOrThrow(EXTRA_KEY_PRODUCT_ID),
                    sku = extras.getStringOrThrow(EXTRA_KEY_SKU)
                )
                else -> null
            }
        }

        return null
    }

    private fun assetDropPushNotification(intent: Intent?): PushNotification? {
        intent?.extras?.let { extras ->
            val pushType = extras.getString(EXTRA_KEY_NOTIFICATION_TYPE)
            // Only the first entry of the asset drop types is compared, so other entries never
            // match here.
            if (PushNotificationType.ASSET_DROP.types.first() == pushType) {
                // Missing optional extras get defaults: an empty title and body, media type
                // "image", a selection limit of 1 and an expiry of 0.
                return AssetDropPushNotification(
                    extras.getString("notificationTitle", ""),
                    extras.getString("notificationBody", ""),
                    extras.getStringOrThrow(EXTRA_KEY_WEBSITE_ID),
                    extras.getStringOrThrow("jobId"),
                    extras.getString("mediaType", "image"),
                    extras.getInt("maxAssetSelectionCount", 1),
                    extras.getLong("expiresOn", 0L)
                )
            }
        }

        return null
    }

    private fun marketingPushNotification(intent: Intent?): PushNotification? {
        // A null intent, or any deeplink other than a marketing message, yields null.
        return when (val deeplink = intent?.let { DeeplinkResolver.fromIntent(it) }) {
            is MarketingMessageDeeplink -> MarketingPushNotification(deeplink)
            else -> null
        }
    }

    private fun importImagePushNotification(intent: Intent?) = when {
        intent?.action == Intent.ACTION_SEND -> {
            // A single shared stream becomes a one-element list, and a parcelable that is not a
            // Uri yields null.
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)?.let {
                when (it) {
                    is Uri -> ImportImagePushNotification(listOf(it))
                    else -> null
                }
            }
        }
        intent?.action == Intent.ACTION_SEND_MULTIPLE -> {
            // Reads the activity's own intent rather than the parameter. onCreate passes that same
            // intent, so both refer to one object.
            this@StartupActivity.intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                ?.let { ImportImagePushNotification(it as List<Uri>) }
        }
        else -> null
    }
}
