/*
 * Turns discount model values into display text. Most functions map an enum case to a string
 * resource and resolve it through the supplied StringResolver, so the wording comes from that
 * resolver. These when expressions have no else branch, so a new enum case must be given a string
 * before the code compiles. Dates go through FormatUtils.formatDiscount or a lazily built
 * date-time formatter.
 */
package com.lorroza.android.commerce.ui.util

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.db.entities.OrderDiscountEntity
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType
import com.lorroza.android.commerce.model.discount.DiscountPromotionType
import com.lorroza.android.commerce.model.discount.DiscountTriggerType
import java.text.DateFormat
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime

object DiscountFormatUtils {
    /**
     * Built on first use with medium date and short time styles in the default locale, then kept
     * for every later call.
     */
    private val scheduledFormat by lazy { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT) }

    fun formatDiscountValidity(
            stringResolver: StringResolver,
            validFrom: DateTime,
            validTo: DateTime?
    ): String {
        val validFromText = FormatUtils.formatDiscount(validFrom)

        // A null end date marks an open-ended discount, shown with text that takes only the start
        // date.
        if (validTo == null) {
            return stringResolver.getString(R.string.discount_validity_never_expires, validFromText)
        }

        val validToText = FormatUtils.formatDiscount(validTo)
        return stringResolver.getString(R.string.discount_validity, validFromText, validToText)
    }

    @JvmStatic
    fun formatDiscountCriteria(discountCriteriaType: DiscountCriteriaType, stringResolver: StringResolver) =
            when (discountCriteriaType) {
                DiscountCriteriaType.ANY_ORDER -> R.string.discount_details_criteria_any_order
                DiscountCriteriaType.CART_TOTAL -> R.string.discount_details_criteria_orders_over
                DiscountCriteriaType.PRODUCT -> R.string.discount_details_criteria_single_product
                DiscountCriteriaType.CATEGORY -> R.string.discount_details_criteria_products_by_category
            }.let {
                stringResolver.getString(it)
            }

    /**
     * Uses the default ", " separator: ["Shoes", "Hats"] gives "Shoes, Hats", and an empty list
     * gives an empty string.
     */
    @JvmStatic
    fun formatDiscountCriteriaCategories(categories: List<String>) =
            categories.joinToString()

    @JvmStatic
    fun formatDiscountTrigger(discountTriggerType: DiscountTriggerType, stringResolver: StringResolver) =
            when (discountTriggerType) {
                DiscountTriggerType.AUTO -> R.string.discount_details_trigger_automatic_discount
                DiscountTriggerType.CODE -> R.string.discount_details_trigger_promo_code
            }.let {
                stringResolver.getString(it)
            }

    @JvmStatic
    fun formatDiscountTriggerDescription(discountTriggerType: DiscountTriggerType, stringResolver: StringResolver) =
            when (discountTriggerType) {
                DiscountTriggerType.AUTO -> R.string.discount_details_trigger_automatic_discount_description
                DiscountTriggerType.CODE -> R.string.discount_details_trigger_promo_code_description
            }.let {
                stringResolver.getString(it)
            }

    @JvmStatic
    fun formatPromotionType(discountPromotionType: DiscountPromotionType, stringResolver: StringResolver) =
            when (discountPromotionType) {
                DiscountPromotionType.PERCENT_OFF -> R.string.discount_details_promotion_percent_off
                DiscountPromotionType.AMOUNT_OFF -> R.string.discount_details_promotion_amount_off
                DiscountPromotionType.FREE_SHIPPING -> R.string.discount_details_promotion_free_shipping
            }.let {
                stringResolver.getString(it)
            }

    /**
     * Compares the raw type string with each option's type: ALL_OPTIONS gives fixed text, SERVICE
     * gives the service type, and any other value, null included, gives the carrier, which may
     * itself be null.
     */
    @JvmStatic
    fun formatShippingName(
            shippingCarrier: String?,
            serviceType: String?,
            shippingType: String?,
            stringResolver: StringResolver
    ) = when (shippingType) {
        ShippingOptionType.ALL_OPTIONS.type -> stringResolver.getString(R.string.discount_details_shipping_options_all)
        ShippingOptionType.SERVICE.type -> serviceType
        else -> shippingCarrier
    }

    /**
     * Converts the Joda DateTime to java.util.Date for the shared formatter.
     */
    @JvmStatic
    fun formatDateTime(dateTime: DateTime) =
            scheduledFormat.format(dateTime.toDate())

    /**
     * A name "Summer" with code "SUM10" gives "Summer (SUM10)"; a null or empty code gives the
     * name alone.
     */
    fun formatDiscountTitle(discount: OrderDiscountEntity) =
            if (discount.discountCode.isNullOrEmpty()) discount.discountName
            else "${discount.discountName} (${discount.discountCode})"
}
