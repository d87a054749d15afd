/*
 * Gathers stateless helpers for discounts. They derive a visibility state from the validity window
 * and the current time and map it to a localized string. They also list and check which criteria
 * each promotion type allows, where free shipping allows only any-order or cart-total. They fold
 * missing-data and feature-gate checks into one invalid flag, read roles and feature lists to
 * decide enablement, and fill the minimum cart total into description placeholders.
 */
package com.lorroza.android.commerce.util

import android.text.TextUtils
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.Feature
import com.lorroza.android.commerce.model.FeatureType
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType
import com.lorroza.android.commerce.model.discount.DiscountPromotionType
import com.lorroza.android.commerce.model.discount.DiscountTriggerType
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import com.lorroza.android.money.format
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import org.joda.time.DateTime

object DiscountUtils {

    @JvmStatic
    fun figureOutVisibilityState(discount: Discount): DiscountVisibilityState {
        // Reading the time once keeps both window checks on the same instant.
        val now =  DateTime.now()
        return when {
            // Comparisons are strict; for example, validFrom yesterday with validTo null or
            // tomorrow gives ACTIVE.
            now.isAfter(discount.validFrom) && (discount.validTo == null|| now.isBefore(discount.validTo)) -> DiscountVisibilityState.ACTIVE
            // Reached when the discount is not active; for example, validTo yesterday gives
            // INACTIVE, while validFrom tomorrow with validTo next week falls through to
            // SCHEDULED.
            now.isAfter(discount.validTo) -> DiscountVisibilityState.INACTIVE
            else -> DiscountVisibilityState.SCHEDULED
        }
    }

    fun getDiscountVisibilityString(stringResolver: StringResolver, state: DiscountVisibilityState): String =
        when (state) {
            DiscountVisibilityState.ACTIVE -> stringResolver.getString(R.string.discount_active)
            DiscountVisibilityState.INACTIVE -> stringResolver.getString(R.string.discount_inactive)
            DiscountVisibilityState.SCHEDULED -> stringResolver.getString(R.string.discount_scheduled)
        }

    @JvmStatic
    fun discountCriteriaForPromotionType(
        currentPromotionType: DiscountPromotionType
    ): List<DiscountCriteriaType> {
        val allowedDiscountCriteriaCallback = listOf(
                DiscountCriteriaType.ANY_ORDER,
                DiscountCriteriaType.CART_TOTAL,
                DiscountCriteriaType.PRODUCT,
                DiscountCriteriaType.CATEGORY
            )
        val allowedDiscountCriteriaForFreeShipping =
                listOf(
                    DiscountCriteriaType.ANY_ORDER,
                   DiscountCriteriaType.CART_TOTAL
                )
        // Free shipping gets only ANY_ORDER and CART_TOTAL; every other promotion type gets all
        // four, matching isDiscountCriteriaValid.
        return if (DiscountPromotionType.FREE_SHIPPING == currentPromotionType) allowedDiscountCriteriaForFreeShipping else allowedDiscountCriteriaCallback
    }

    private fun isCriteriaValidForFreeShipping(type: DiscountCriteriaType): Boolean {
        return when (type) {
            DiscountCriteriaType.ANY_ORDER -> true
            DiscountCriteriaType.CART_TOTAL -> true
            else -> false
        }
    }

    @JvmStatic
    fun isDiscountCriteriaValid(
        currentCriteria: DiscountCriteriaType,
        currentPromotion: DiscountPromotionType
    ): Boolean = when (currentPromotion) {
        // Percent-off and amount-off discounts accept any criteria type; only free shipping is
        // restricted.
        DiscountPromotionType.PERCENT_OFF -> true
        DiscountPromotionType.AMOUNT_OFF -> true
        DiscountPromotionType.FREE_SHIPPING -> isCriteriaValidForFreeShipping(currentCriteria)
    }

    /**
     * The checks short-circuit in this order and return true at the first failure; the model's own
     * isValid flag is consulted last.
     */
    fun isDiscountInvalid(discount: Discount, autoTriggeredDiscountsEnabled: Boolean, areLimitedDiscountsEnabled: Boolean): Boolean =
        isDiscountMissingProduct(discount)
                || isDiscountMissingCategories(discount)
                || isDiscountMissingShippingOptions(discount)
                || isLimitedDiscountInvalid(discount, areLimitedDiscountsEnabled)
                || isAutoAppliedDiscountInvalid(discount, autoTriggeredDiscountsEnabled)
                || !discount.isValid

    fun isAutoAppliedDiscountInvalid(discount: Discount?, autoTriggeredDiscountsEnabled: Boolean): Boolean =
        discount?.let { it.triggerType == DiscountTriggerType.AUTO && !autoTriggeredDiscountsEnabled } ?: false

    fun isLimitedDiscountInvalid(discount: Discount?, areLimitedDiscountsEnabled: Boolean): Boolean =
        discount?.let { it.isLimitedUse && !areLimitedDiscountsEnabled } ?: false

    fun isDiscountMissingProduct(discount: Discount): Boolean =
        discount.criteriaType == DiscountCriteriaType.PRODUCT &&
                discount.discountCriteria.isMissingProduct == true

    fun isDiscountMissingCategories(discount: Discount): Boolean =
        discount.criteriaType == DiscountCriteriaType.CATEGORY &&
                TextUtils.isEmpty(discount.discountCriteria.categories)

    fun isDiscountMissingShippingOptions(discount: Discount): Boolean =
        discount.promotionType == DiscountPromotionType.FREE_SHIPPING &&
                discount.discountTemplate.shippingOptionMissing

    fun areDiscountsEnabled(roles: Set<WebsiteRole>): Boolean {
        // Only the ADMIN role enables discounts; other roles alone give false.
        return roles.contains(WebsiteRole.ADMIN)
    }

    fun areAutoTriggeredDiscountsEnabled(features: List<Feature>?): Boolean {
        // A null feature list gives false; a feature matches when its name string equals the
        // feature type's name.
        return features?.any { it.name == FeatureType.AUTO_TRIGGERED_DISCOUNTS.getName() } ?: false
    }

    fun areLimitedDiscountsEnabled(features: List<Feature>?): Boolean {
        return features?.any { it.name == FeatureType.LIMITED_USE_DISCOUNTS.getName() } ?: false
    }

    fun formatDescription(discount: Discount): String {
        var description = discount.description
        // Only CART_TOTAL discounts get substitution; other descriptions are returned unchanged.
        if (discount.criteriaType == DiscountCriteriaType.CART_TOTAL) {
            val cartTotal = discount.discountCriteria.getMinimumCartTotal().format()
            // Replaces every "{cart-total}" occurrence with the formatted minimum cart total.
            description = description.replace("{cart-total}", cartTotal)
        }
        return description
    }
}
