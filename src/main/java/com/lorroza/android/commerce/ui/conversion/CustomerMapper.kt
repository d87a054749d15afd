/*
 * Turns CRM model objects (customer list entries, full customer records, active and past
 * subscriptions, and subscription order summaries) into view models that hold ready-to-show text
 * and click callbacks. The injected StringResolver supplies localized and plural strings, and the
 * money formatter formats subtotals; dates and names go through FormatUtils and
 * CustomerFormatUtils. Each public list method maps its elements through a private per-item
 * method. That method wraps the caller's callback in a no-argument closure bound to that element.
 * The mapper keeps no mutable state beyond its two injected dependencies, so its methods can be
 * called in any order.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.adapters.supplementary.Footer
import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.commerce.common.util.formatAddress
import com.lorroza.android.commerce.model.crm.BillingPeriod
import com.lorroza.android.commerce.model.crm.Customer
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription
import com.lorroza.android.commerce.model.crm.CustomerInfo
import com.lorroza.android.commerce.model.crm.CustomerPastSubscription
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary
import com.lorroza.android.commerce.ui.util.CustomerFormatUtils
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerDetailsViewModel
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel.NextSubscription
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel.PastSubscription
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel.Item
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerViewModel
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomersViewModel
import com.lorroza.android.commerce.util.CustomerUtils
import com.lorroza.android.commerce.util.StringUtils
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.format
import org.joda.time.DateTime
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton by the injector, and it keeps no per-call state, so one shared instance
 * serves every caller.
 */
@Singleton
class CustomerMapper @Inject constructor(private val stringResolver: StringResolver, private val moneyFormatter: MoneyNewFormatter) {

    /**
     * The Footer is appended only when there is at least one customer. For example, three
     * customers give four items, and an empty input gives an empty list with no footer.
     */
    fun toCustomersViewModel(customers: List<CustomerInfo>, onClick: (customerId: String) -> Unit): CustomersViewModel {
        // The cast widens each CustomerViewModel to ListItemViewModel so the same mutable list can
        // also take the Footer entry.
        val items = customers.map { toCustomerViewModel(it, onClick) as ListItemViewModel }.toMutableList()
        if (items.isNotEmpty()) {
            items.add(Footer)
        }
        return CustomersViewModel(items)
    }

    private fun toCustomerViewModel(customerInfo: CustomerInfo, onClick: (customerId: String) -> Unit): CustomerViewModel {
        val customerName = CustomerFormatUtils.formatCustomerName(customerInfo)
        // A customer with zero orders gets the localized "no orders" text, and
        // lastOrderSubmittedOn is never formatted for them. Any other count goes to date
        // formatting.
        val lastOrderDate = when (customerInfo.orderCount) {
            0 -> stringResolver.getString(R.string.no_customer_orders)
            else -> FormatUtils.formatOrderListDate(customerInfo.lastOrderSubmittedOn)
        }
        val hasAccount = customerInfo.hasAccount()

        // The local function captures this customer's id, so the view model holds a no-argument
        // handler while the caller's callback still receives the id.
        fun onItemClick() = onClick(customerInfo.id)
        return CustomerViewModel(customerName, lastOrderDate, hasAccount, ::onItemClick)
    }

    /**
     * Returns null when customer is null; otherwise every field of the details view model is
     * filled from the record.
     */
    fun toCustomerDetailsViewModel(customer: Customer?) =
        customer?.let {
            // Each address is formatted twice. The version without the name feeds the map address
            // and the has-data checks, and the version with fullName is the one shown as text.
            val shippingAddress = formatAddress(customer.lastUsedShippingAddress)
            val fullShippingAddress = formatAddress(customer.lastUsedShippingAddress, customer.fullName)
            val shippingPhone = formatShippingPhoneNumber(it)
            // The shipping section counts as having data when either the name-less address or the
            // phone is non-empty. Blank phones were already turned into empty strings, so
            // whitespace alone never counts.
            val hasShippingInfo = shippingAddress.isNotEmpty() || shippingPhone.isNotEmpty()

            val billingAddress = formatAddress(customer.lastUsedBillingAddress)
            val fullBillingAddress = formatAddress(customer.lastUsedBillingAddress, customer.fullName)
            val billingPhone = formatBillingPhoneNumber(it)
            // Same rule as for shipping: the billing section shows when either the name-less
            // billing address or the normalized billing phone is present.
            val hasBillingInfo = billingAddress.isNotEmpty() || billingPhone.isNotEmpty()

            CustomerDetailsViewModel(
                customerId = customer.customerId,
                customerHasAccount = customer.hasAccount(),
                customerEmail = customer.email,
                customerFullName = CustomerFormatUtils.formatCustomerName(customer),
                customerHasFullName = !StringUtils.isEmpty(customer.firstName) || !StringUtils.isEmpty(customer.lastName),
                customerAovAmount = customer.averageOrderValue.format(),
                customerTotalSpentAmount = customer.totalOrder.format(),
                customerTotalOrdersAmount = customer.orderCount.toString(),
                customerLastOrderTime = FormatUtils.formatCustomerLastOrderProfile(customer.lastOrderSubmittedOn),
                customerHasShippingData = hasShippingInfo,
                customerShippingAddress = fullShippingAddress,
                customerShippingMapAddress = shippingAddress,
                customerHasShippingAddress = fullShippingAddress.isNotEmpty(),
                customerShippingPhone = shippingPhone,
                customerHasShippingPhone = shippingPhone.isNotEmpty(),
                customerHasBillingData = hasBillingInfo,
                customerBillingAddress = fullBillingAddress,
                customerHasBillingAddress = fullBillingAddress.isNotEmpty(),
                customerBillingMapAddress = billingAddress,
                customerBillingPhone = billingPhone,
                customerHasBillingPhone = billingPhone.isNotEmpty(),
                customerTags = CustomerUtils.getTags(customer) ?: stringResolver.getString(R.string.customer_profile_no_tags),
                customerNotesCount = customer.customerNotes.size.toString(),
                customerTotalOrdersCount = customer.orderCount,
                customerActiveSubscriptionsCount = customer.activeSubscriptions.size,
                customerPastSubscriptionsCount = customer.pastSubscriptions.size)
        }


    /**
     * Order follows the input, and an empty input gives an empty list.
     */
    fun toCustomerActiveSubscriptionsViewModel(activeSubs: List<CustomerActiveSubscription>, onClick: (subscription: CustomerActiveSubscription) -> Unit): List<Item> {
        return activeSubs.map { toCustomerActiveSubscriptionViewModel(it, onClick) }
    }

    private fun toCustomerActiveSubscriptionViewModel(activeSub: CustomerActiveSubscription, onClick: (subscription: CustomerActiveSubscription) -> Unit): Item {
        val header = activeSub.subscribableName
        val renewalDate = FormatUtils.formatOrderListDate(activeSub.renewsOn)
        val subtotal = moneyFormatter.format(activeSub.subtotal)
        // The renewal date and the formatted subtotal fill the two placeholders of the
        // active-subscription template, in that order.
        val description = stringResolver.getString(R.string.customer_profile_active_subscription_cadence, renewalDate, subtotal)

        // Binds the closure to this subscription, so a click hands the original model object back
        // to the caller.
        fun onItemClick() = onClick.invoke(activeSub)
        return Item(header, description, ::onItemClick)
    }


    fun toCustomerPastSubscriptionsViewModel(pastSubs: List<CustomerPastSubscription>, onClick: (subscription: CustomerPastSubscription) -> Unit): List<Item> {
        return pastSubs.map { toCustomerPastSubscriptionViewModel(it, onClick) }
    }

    private fun toCustomerPastSubscriptionViewModel(pastSub: CustomerPastSubscription, onClick: (subscription: CustomerPastSubscription) -> Unit): Item {
        val header = pastSub.subscribableName
        // Normalizes the raw status by lowercasing it and then uppercasing the first letter, so
        // "CANCELLED" becomes "Cancelled".
        val status = pastSub.status.toLowerCase().capitalize()
        val lastActiveDate = FormatUtils.formatOrderListDate(pastSub.lastActivityOn)
        val description = stringResolver.getString(R.string.customer_profile_past_subscription_cadence, status, lastActiveDate)

        fun onItemClick() = onClick.invoke(pastSub)
        return Item(header, description, ::onItemClick)
    }

    /**
     * Builds the next-order card. The next order date and the formatted subtotal give the
     * description. The billing period, total cycles and completed cycles give a details line that
     * joins a duration phrase with a progress phrase.
     */
    fun toCustomerSubscriptionNextOrderViewModel(subtotal: Money, subscriptionName: String, billingPeriod: BillingPeriod, numBillingCycles: Int, numCompletedBillingCycles: Int, renewalDate: DateTime): NextSubscription {
        val nextOrderDateStr = FormatUtils.formatOrderListDate(renewalDate)
        val formattedSubtotal = moneyFormatter.format(subtotal)
        val nextOrderDescription = stringResolver.getString(R.string.customer_subscription_order_summaries_next_order_description, nextOrderDateStr, formattedSubtotal)

        // Zero billing cycles means the subscription renews indefinitely
        val isSubscriptionPeriodOpenEnded = numBillingCycles == 0

        // This when is used as an expression, so it must cover every TimePeriod value. A new enum
        // value will not compile until a pair of plural resources is added here.
        val (cadencePluralRes, durationPluralRes) = when (billingPeriod.timePeriod) {
            BillingPeriod.TimePeriod.WEEK -> Pair(R.plurals.customer_subscription_order_summaries_subscription_details_cadence_week,
                    R.plurals.customer_subscription_order_summaries_subscription_details_duration_week)
            BillingPeriod.TimePeriod.MONTH -> Pair(R.plurals.customer_subscription_order_summaries_subscription_details_cadence_month,
                    R.plurals.customer_subscription_order_summaries_subscription_details_duration_month)
        }

        // The cadence number both picks the plural form and fills the placeholder. For example, a
        // cadence of 2 selects the "other" form with 2 inserted.
        val cadence = stringResolver.getQuantityString(cadencePluralRes, billingPeriod.cadence, billingPeriod.cadence)

        val subscriptionDuration =
                if (isSubscriptionPeriodOpenEnded) {
                    stringResolver.getString(R.string.customer_subscription_order_summaries_subscription_details_subscription_period_infinite, cadence)
                } else {
                    // The total span is the cadence times the number of cycles. For example, every
                    // 2 weeks for 6 cycles gives 12, which picks the week duration plural for 12.
                    val cadenceFactor = billingPeriod.cadence * numBillingCycles
                    val duration = stringResolver.getQuantityString(durationPluralRes, cadenceFactor, cadenceFactor)
                    stringResolver.getString(R.string.customer_subscription_order_summaries_subscription_details_subscription_period_finite, cadence, duration)
                }

        // When there is no end, the completed count picks the plural form. Otherwise the total
        // cycle count picks the form and both numbers fill the placeholders. For example, 3 of 6
        // completed uses quantity 6 with the arguments 3 and 6.
        val completedBillingCycles = when  {
            isSubscriptionPeriodOpenEnded -> stringResolver.getQuantityString(R.plurals.customer_subscription_order_summaries_subscription_details_complete_billing_cycles_infinite, numCompletedBillingCycles, numCompletedBillingCycles)
            else -> {
                stringResolver.getQuantityString(R.plurals.customer_subscription_order_summaries_subscription_details_complete_billing_cycles_finite, numBillingCycles, numCompletedBillingCycles, numBillingCycles)
            }
        }

        // The duration phrase and the completed-cycles phrase are combined into one details
        // sentence.
        val subscriptionDetailsDescription = stringResolver.getString(R.string.customer_subscription_order_summaries_subscription_details, subscriptionDuration, completedBillingCycles)
        return NextSubscription(subscriptionName, nextOrderDescription, subscriptionDetailsDescription)
    }


    /**
     * Maps each order summary in input order into a past-order row with its own click closure.
     */
    fun toCustomerSubscriptionPastOrderSummariesViewModel(orderSummaryList: List<CustomerSubscriptionOrderSummary>, onClick: (subscriptionSummary: CustomerSubscriptionOrderSummary) -> Unit): List<PastSubscription> {
        return orderSummaryList.map { toCustomerPastOrderSummaryViewModel(it, onClick) }
    }

    private fun toCustomerPastOrderSummaryViewModel(orderSummary: CustomerSubscriptionOrderSummary, onClick: (subscriptionSummary: CustomerSubscriptionOrderSummary) -> Unit): PastSubscription {
        // The raw order number is inserted into a localized template rather than shown bare.
        val orderNumber = stringResolver.getString(R.string.customer_subscription_order_summaries_order_number, orderSummary.orderNumber)
        val submittedOn = FormatUtils.formatOrderListDate(orderSummary.submittedOn)

        fun onItemClick() = onClick.invoke(orderSummary)
        return PastSubscription(orderNumber = orderNumber, formattedOrderDate = submittedOn, onClick = ::onItemClick)
    }


    /**
     * Null and blank (whitespace-only) billing phones both become empty. Callers can then treat
     * isNotEmpty as "a phone is present".
     */
    private fun formatBillingPhoneNumber(customer: Customer): String {
        return when (val phone = customer.lastUsedBillingPhone) {
            null -> ""
            else -> if (phone.isBlank()) "" else phone
        }
    }

    /**
     * Uses the same null-or-blank to empty rule as the billing phone, applied to the last used
     * shipping phone.
     */
    private fun formatShippingPhoneNumber(customer: Customer): String {
        return when (val phone = customer.lastUsedShippingPhone) {
            null -> ""
            else -> if (phone.isBlank()) "" else phone
        }
    }
}
