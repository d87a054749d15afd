/*
 * Turns discount screen views and discount edits into product tracking events by calling the
 * injected tracker with fixed strings. Every call uses the commerce category. Views go through
 * trackView with the screen object type. Tweaks, saves, deletes and shares go through
 * trackInteract with the discount object type and the discount-detail identifier. The discount id
 * is sent as extra on views but as primaryIdentifier on interactions. The class keeps no state
 * between calls beyond the tracker reference, so methods can be called in any order.
 */
package com.lorroza.android.tracking.product.commerce

import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscountsProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {
    /**
     * The optional list type picks the subcategory, so
     * onDiscountListView(DiscountListType.SCHEDULED) sends scheduled. A call with no argument or
     * with null sends a null subCategoryIdentifier.
     */
    fun onDiscountListView(discountListType: DiscountListType? = null) {
        val subCategoryIdentifier =
            when (discountListType) {
                DiscountListType.ACTIVE -> "active"
                DiscountListType.SCHEDULED -> "scheduled"
                DiscountListType.INACTIVE -> "inactive"
                else -> null
            }
        tracker.trackView(
            objectType = "screen",
            objectCategory = "commerce",
            objectIdentifier = "discount-list",
            subCategoryIdentifier = subCategoryIdentifier,
        )
    }

    /**
     * A new discount has no id here, so this view sends only the new-discount subcategory, with no
     * extra value.
     */
    fun onNewDiscountDetailView() {
        tracker.trackView(
            objectType = "screen",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            subCategoryIdentifier = "new-discount",
        )
    }

    /**
     * The id is sent as extra on this view. Every interaction method below that takes an id sends
     * it as primaryIdentifier instead.
     */
    fun onExistingDiscountDetailView(discountId: String) {
        tracker.trackView(
            objectType = "screen",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            subCategoryIdentifier = "existing-discount",
            extra = discountId
        )
    }

    /**
     * Each tweak method from here down hardcodes the existing-discount subcategory and differs
     * only in contentSubType, here name. An edit made while the discount is still new is therefore
     * still reported as existing-discount. A newly editable field needs its own method with a
     * distinct subtype string.
     */
    fun onDiscountTweakName(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "name",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * The coupon code edit is reported under the hyphenated subtype coupon-code.
     */
    fun onDiscountTweakCouponCode(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "coupon-code",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Amount off is reported under the fixed-amount subtype, which differs from the method name,
     * so look up the string rather than the method name when querying these events.
     */
    fun onDiscountTweakAmountOff(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "fixed-amount",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Percent off is reported as percentage, paired with fixed-amount above for the two ways a
     * discount value can be set.
     */
    fun onDiscountTweakPercentOff(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "percentage",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Generating a code is sent as a tweak with subtype generate-code, not as a separate action
     * type.
     */
    fun onDiscountTweakGenerateCode(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "generate-code",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Changing the criteria type is reported under the single subtype criteria, whichever criteria
     * are chosen.
     */
    fun onDiscountTweakCriteriaType(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "criteria",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * The never-expires toggle has its own subtype, separate from the valid-to date edit below.
     */
    fun onDiscountTweakNeverExpires(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "never-expires",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Start and expiry edits are sent as valid-from and valid-to rather than starts and expires.
     */
    fun onDiscountTweakStarts(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "valid-from",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    fun onDiscountTweakExpires(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "valid-to",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * The use setting and the max-uses limit below are reported as two different subtypes.
     */
    fun onDiscountTweakUse(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "use",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    fun onDiscountTweakMaxUses(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "max-uses",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Template changes are reported under the subtype template.
     */
    fun onDiscountTweakTemplate(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "template",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * The one-per-customer flag is reported under the longer subtype use-one-per-customer.
     */
    fun onDiscountTweakIsOnePerCustomer(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "use-one-per-customer",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * The minimum cart total is reported under the shorter subtype cart-total.
     */
    fun onDiscountTweakMinCartTotal(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "cart-total",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Product and category restrictions each have their own subtype, product and category.
     */
    fun onDiscountTweakProduct(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "product",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    fun onDiscountTweakCategory(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "category",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Despite the missing Tweak in its name, this sends the same tweak action as the methods
     * above, with subtype shipping-options.
     */
    fun onDiscountShippingOptions(discountId: String) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            contentSubType = "shipping-options",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * The new-discount save carries no primaryIdentifier because this method takes no id. The
     * existing-discount save below adds one.
     */
    fun onNewDiscountSave() {
        tracker.trackInteract(
            actionType = "save",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            subCategoryIdentifier = "new-discount"
        )
    }

    /**
     * Only the subcategory and the presence of the id separate this event from the new-discount
     * save.
     */
    fun onExistingDiscountSave(discountId: String) {
        tracker.trackInteract(
            actionType = "save",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            subCategoryIdentifier = "existing-discount",
            primaryIdentifier = discountId
        )
    }

    /**
     * Delete and share send no subCategoryIdentifier, so these events do not record whether the
     * discount was new or existing.
     */
    fun onDiscountDelete(discountId: String) {
        tracker.trackInteract(
            actionType = "delete",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            primaryIdentifier = discountId
        )
    }

    /**
     * Share uses the same object and identifier as delete and differs only in actionType.
     */
    fun onDiscountShare(discountId: String) {
        tracker.trackInteract(
            actionType = "share",
            objectType = "discount",
            objectCategory = "commerce",
            objectIdentifier = "discount-detail",
            primaryIdentifier = discountId
        )
    }
}
