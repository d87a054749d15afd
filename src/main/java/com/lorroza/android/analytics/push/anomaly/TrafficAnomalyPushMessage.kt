/*
 * Builds the localized title and body for a traffic-anomaly push, plus the website, granularity
 * and event date the alert points to. Each value is read from the message's data map only when
 * first accessed, then cached. A missing or malformed entry therefore throws only when its
 * property is read. The title and body each pick a string resource by their localization key and
 * fill it with the first JSON-decoded argument.
 */
package com.lorroza.android.analytics.push.anomaly

import android.content.Context
import com.google.gson.Gson
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.push.PushMessage

class TrafficAnomalyPushMessage(pushMessage: PushMessage, val context: Context, val gson: Gson) {

    // internal parts of the notification
    internal val titleTextKey: String by lazy { pushMessage.data["title_loc_key"] ?: "" }
    /**
     * Arguments arrive as a JSON array string, such as ["example.com"], and are decoded only when
     * titleText needs the domain form.
     */
    internal val titleTextArguments: List<String> by lazy { gson.fromJson(pushMessage.data["title_loc_args"] as String, Array<String>::class.java).asList() }
    internal val bodyTextKey: String by lazy { pushMessage.data["body_loc_key"] as String }
    internal val bodyTextArguments: List<String> by lazy { gson.fromJson(pushMessage.data["body_loc_args"] as String, Array<String>::class.java).asList() }

    // notification data values
    val websiteId: String by lazy { pushMessage.data["website_id"] as String }
    val granularity: Granularity by lazy { Granularity.fromString(pushMessage.data["granularity"] as String) }
    /**
     * Epoch milliseconds sent as a decimal string; toLong throws NumberFormatException if the text
     * is not a number.
     */
    val eventDate: Long by lazy { (pushMessage.data["event_date_millis"] as String).toLong() }

    // notification parts
    val titleText: String by lazy {
        // Any key other than the domain one, including the empty default, falls back to the
        // no-domain title.
        when (titleTextKey) {
            "pushNotifications.visits.high.title.noDomain" -> context.getString(R.string.push_notification_traffic_alert_high_no_domain_title)
            "pushNotifications.visits.high.title.domain" -> context.getString(
                R.string.push_notification_traffic_alert_high_domain_title,
                titleTextArguments[0]
            )
            else -> context.getString(R.string.push_notification_traffic_alert_high_no_domain_title)
        }
    }

    val bodyText: String by lazy {
        // Only this key reads bodyTextArguments, so for other keys body_loc_args is never decoded.
        if (bodyTextKey == "pushNotifications.visits.high.body") {
            context.getString(R.string.push_notification_traffic_alert_high_body, bodyTextArguments[0])
        } else {
            context.getString(R.string.push_notification_traffic_alert_high_body_default)
        }
    }
}
