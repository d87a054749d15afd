/*
 * Holds the intent extra keys for subscription ID and name that createIntent writes and onCreate
 * reads.
 */
package com.lorroza.android.commerce.ui.activity.crm

object CustomerSubscriptionsOrderSummariesActivityExtras {
    const val SUBSCRIPTION_ID =
        "CustomerSubscriptionsOrderSummariesActivityExtras_subscriptionId"

    const val SUBSCRIPTION_NAME =
        "CustomerSubscriptionsOrderSummariesActivityExtras_subscriptionName"
}
