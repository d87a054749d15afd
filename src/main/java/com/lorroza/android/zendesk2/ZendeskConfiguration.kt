package com.lorroza.android.zendesk2

import java.io.Serializable

import zendesk.support.CustomField

/**
 * Container class for the settings passed along to the Zendesk support screens and tickets.
 */
data class ZendeskConfiguration(val appString: String,
    val appHWString: String,
    val appOSString: String,
    val radioType: String = "N/A",
    val connectionType: String = "N/A",
    val accountId: String,
    val websiteId: String,
    val requestSubject: String,
    val tags: List<String> = emptyList(),
    val mobileOtherList: List<String> = emptyList(),
    val helpOverrideUriString: String? = null) : Serializable {

    // Zendesk custom field ids used in customFields.
    companion object {

        /**
         * Kept as Long because CustomField ids are Long, and the larger ids here, such as
         * RADIO_TYPE, do not fit in Int.
         */
        private const val MOBILE_APP = 59994287L
        private const val MOBILE_HW = 59994307L
        private const val MOBILE_OS = 59994467L
        private const val WEBSITE_ID = 25434277L
        private const val RADIO_TYPE = 360017018352L
        private const val CONNECTION_TYPE = 360017041631L
        private const val ACCOUNT_ID = 360017018532L
        /**
         * customFields sends this field as mobileOtherList joined with ", ", so ["a", "b"] becomes
         * "a, b". An empty list sends an empty string.
         */
        private const val MOBILE_OTHER = 60390488L
    }

    /**
     * @return [CustomField] from Zendesk sdk to send along with the ticket.
     */
    val customFields: List<CustomField>
        get() =
            listOf(
                CustomField(MOBILE_APP, appString),
                CustomField(MOBILE_HW, appHWString),
                CustomField(MOBILE_OS, appOSString),
                CustomField(WEBSITE_ID, websiteId),
                CustomField(RADIO_TYPE, radioType),
                CustomField(CONNECTION_TYPE, connectionType),
                CustomField(ACCOUNT_ID, accountId),
                CustomField(MOBILE_OTHER, mobileOtherList.joinToString())
            )


}
