/*
 * Carries the app, device, account and request details for a Zendesk support request and turns
 * them into Zendesk custom fields. It is Serializable so it can travel as an Intent extra. Radio
 * type and connection type default to N/A when not given.
 */
package com.lorroza.android.usersupport

import java.io.Serializable
import zendesk.support.CustomField

data class ZendeskConfiguration(
    val appString: String,
    val appHWString: String,
    val appOSString: String,
    val radioType: String = "N/A",
    val connectionType: String = "N/A",
    val accountId: String,
    val websiteId: String,
    val requestSubject: String,
    val tags: List<String> = emptyList(),
    val mobileOtherList: List<String> = emptyList(),
    val helpOverrideUriString: String? = null,
) : Serializable {

    /**
     * Custom field IDs. The two without an L suffix are still Long, because they exceed the Int
     * range.
     */
    companion object {
        private const val MOBILE_APP = 59994287L
        private const val MOBILE_HW = 59994307L
        private const val MOBILE_OS = 59994467L
        private const val RADIO_TYPE = 360017018352
        private const val CONNECTION_TYPE = 360017041631
        private const val ACCOUNT_ID = 360017018532L
        private const val MOBILE_OTHER = 60390488L
        private const val WEBSITE_ID = 25434277L
    }

    /**
     * Rebuilt on each read. The other list is joined with ", ", so ["a", "b"] becomes "a, b" and
     * an empty list becomes an empty string.
     */
    val customFields: List<CustomField>
        get() {
            return listOf(
                CustomField(MOBILE_APP, appString),
                CustomField(MOBILE_HW, appHWString),
                CustomField(MOBILE_OS, appOSString),
                CustomField(WEBSITE_ID, websiteId),
                CustomField(RADIO_TYPE, radioType),
                CustomField(CONNECTION_TYPE, connectionType),
                CustomField(ACCOUNT_ID, accountId),
                CustomField(MOBILE_OTHER, mobileOtherList.joinToString()),
            )
        }
}
