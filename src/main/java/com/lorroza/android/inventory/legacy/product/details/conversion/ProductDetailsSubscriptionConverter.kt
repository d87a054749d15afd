/*
 * Builds a one-line subscription description for products that carry a subscription plan, using
 * plural string resources resolved through StringResolver. The public method drops products that
 * don't implement SupportsSubscriptions or have no plan. For the rest, getSubscriptionCadence
 * picks a weekly or monthly builder from the billing period's time unit. Each builder then chooses
 * an ongoing or a fixed-count resource, depending on whether numBillingCycles equals
 * ONGOING_PAYMENTS.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.ProductSubscriptionViewState
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductSubscriptionPlan
import com.lorroza.android.products.model.SupportsSubscriptions
import com.lorroza.android.products.model.TimePeriod
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject

/**
 * Converter for product subscriptions
 */
class ProductDetailsSubscriptionConverter @Inject constructor(
        private val stringResolver: StringResolver
) {

    /**
     * Gets the product subscription view state for a product, if it has a subscription plan
     */
    fun productSubscriptionViewState(product: Product): ProductSubscriptionViewState? {
        // Two early exits: a product type without subscription support, or a supporting product
        // whose plan is null, both give null.
        val productSubscription = product as? SupportsSubscriptions ?: return null
        val subscriptionPlan = productSubscription.subscriptionPlan ?: return null
        val subscriptionCadence = getSubscriptionCadence(subscriptionPlan)
        return ProductSubscriptionViewState(
                subscriptionInfo = subscriptionCadence
        )
    }

    private fun getSubscriptionCadence(subscriptionPlan: ProductSubscriptionPlan): String {
        val billingCadence = subscriptionPlan.billingPeriod.cadence
        val billingTimePeriod = subscriptionPlan.billingPeriod.timePeriod
        val numBillingCycles = subscriptionPlan.numBillingCycles

        // There is no else branch, so a new TimePeriod value must get its own builder here before
        // this compiles.
        return when (billingTimePeriod) {
            TimePeriod.MONTH -> monthlySubscriptionDescription(billingCadence, numBillingCycles)
            TimePeriod.WEEK -> weeklySubscriptionDescription(billingCadence, numBillingCycles)
        }
    }

    private fun weeklySubscriptionDescription(billingPeriodCadence: Int, numBillingCycles: Int): String {
        // Example: cadence 2 with 0 cycles picks the ongoing weekly plural; cadence 2 with 6
        // cycles picks the defined weekly plural, and both pass 2 and then the cycle count as
        // format arguments.
        return if (numBillingCycles == ONGOING_PAYMENTS) {
            // The cadence is both the plural quantity, which selects the grammatical form, and the
            // first format argument; the ongoing strings still receive the zero cycle count as
            // their second argument.
            stringResolver.getQuantityString(
                    R.plurals.product_details_subscription_information_ongoing_payments_week,
                    billingPeriodCadence,
                    billingPeriodCadence,
                    numBillingCycles
            )
        } else {
            stringResolver.getQuantityString(
                    R.plurals.product_details_subscription_information_defined_payments_week,
                    billingPeriodCadence,
                    billingPeriodCadence,
                    numBillingCycles
            )
        }
    }

    private fun monthlySubscriptionDescription(billingPeriodCadence: Int, numBillingCycles: Int): String {
        // Same branching as the weekly builder, but with the monthly resources.
        return if (numBillingCycles == ONGOING_PAYMENTS) {
            stringResolver.getQuantityString(
                    R.plurals.product_details_subscription_information_ongoing_payments_month,
                    billingPeriodCadence,
                    billingPeriodCadence,
                    numBillingCycles
            )
        } else {
            stringResolver.getQuantityString(
                    R.plurals.product_details_subscription_information_defined_payments_month,
                    billingPeriodCadence,
                    billingPeriodCadence,
                    numBillingCycles
            )
        }
    }

    companion object {
        /**
         * A cycle count of zero selects the ongoing-payments resources; any other count, including
         * negatives, selects the defined-payments ones.
         */
        private const val ONGOING_PAYMENTS = 0
    }
}
