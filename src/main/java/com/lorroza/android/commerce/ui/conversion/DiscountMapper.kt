/*
 * Converts discount and product models into the view models shown on the discount screens.
 * toDiscountsViewModel groups discounts by the visibility state DiscountUtils works out for them
 * (active, scheduled, inactive) and sorts each group by start date. It then builds each row
 * through toDiscountViewModel and flattens the groups into one list, with a Header before each
 * non-empty group and a single trailing Footer. The two feature flags passed in only change how
 * validity is judged for each row. toDiscountProductViewModels is a separate path that builds one
 * description line per product from its price, stock and sale state.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.adapters.supplementary.Footer
import com.lorroza.android.commerce.common.ui.adapters.supplementary.Header
import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountTriggerType
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import com.lorroza.android.commerce.ui.product.ProductsAdapterItemFormatter
import com.lorroza.android.commerce.ui.util.DiscountFormatUtils
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountProductViewModel
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountViewModel
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountsViewModel
import com.lorroza.android.commerce.util.DiscountUtils
import com.lorroza.android.products.model.Product

import java.util.Comparator

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state of its own beyond the injected resolver and formatter, so one shared instance can
 * serve every caller.
 */
@Singleton
open class DiscountMapper @Inject constructor(
    private val stringResolver: StringResolver,
    private val productFormatter: ProductsAdapterItemFormatter
) {
    open fun toDiscountsViewModel(
        discounts: List<Discount>,
        autoTriggeredDiscountsEnabled: Boolean,
        areLimitedDiscountsEnabled: Boolean
    ): DiscountsViewModel {
        // Each group is a separate filter over the whole input, so a discount whose computed state
        // is none of the three requested states appears in no group.
        val activeDiscounts = discounts
            .filter { matchingVisibility(it, DiscountVisibilityState.ACTIVE) }
            .sortedWith(ActiveDiscountsComparator())
            .map { toDiscountViewModel(it, autoTriggeredDiscountsEnabled, areLimitedDiscountsEnabled) }

        val scheduledDiscounts = discounts
            .filter { matchingVisibility(it, DiscountVisibilityState.SCHEDULED) }
            .sortedWith(ScheduledDiscountsComparator())
            .map { toDiscountViewModel(it, autoTriggeredDiscountsEnabled, areLimitedDiscountsEnabled) }

        val expiredDiscounts = discounts
            .filter { matchingVisibility(it, DiscountVisibilityState.INACTIVE) }
            .sortedWith(ExpiredDiscountsComparator())
            .map { toDiscountViewModel(it, autoTriggeredDiscountsEnabled, areLimitedDiscountsEnabled) }

        // The list mixes Header, DiscountViewModel and Footer items.
        val items = ArrayList<ListItemViewModel>()
        // A header is added only for a non-empty group, so a list with only scheduled discounts
        // starts directly with the scheduled header.
        if (activeDiscounts.isNotEmpty()) {
            items.add(Header(DiscountUtils.getDiscountVisibilityString(stringResolver, DiscountVisibilityState.ACTIVE)))
            items.addAll(activeDiscounts)
        }

        if (scheduledDiscounts.isNotEmpty()) {
            items.add(Header(DiscountUtils.getDiscountVisibilityString(stringResolver, DiscountVisibilityState.SCHEDULED)))
            items.addAll(scheduledDiscounts)
        }

        if (expiredDiscounts.isNotEmpty()) {
            items.add(Header(DiscountUtils.getDiscountVisibilityString(stringResolver, DiscountVisibilityState.INACTIVE)))
            items.addAll(expiredDiscounts)
        }

        // An empty input, or one where no discount matches a group, yields an empty item list with
        // no Footer.
        if (items.isNotEmpty()) {
            items.add(Footer)
        }

        return DiscountsViewModel(items)
    }

    /**
     * The validity flag is the negation of isDiscountInvalid under both feature flags, while the
     * following flags report each specific problem separately. numberOfUses is passed twice: once
     * to pick the plural form and once as the value formatted into it.
     */
    private fun toDiscountViewModel(
        discount: Discount,
        autoTriggeredDiscountsEnabled: Boolean,
        areLimitedDiscountsEnabled: Boolean
    ) = DiscountViewModel(
        discount.id,
        discount.name,
        DiscountUtils.formatDescription(discount),
        DiscountFormatUtils.formatDiscountValidity(stringResolver, discount.validFrom, discount.validTo),
        !DiscountUtils.isDiscountInvalid(discount, autoTriggeredDiscountsEnabled, areLimitedDiscountsEnabled),
        DiscountUtils.isDiscountMissingShippingOptions(discount),
        DiscountUtils.isDiscountMissingProduct(discount),
        DiscountUtils.isDiscountMissingCategories(discount),
        DiscountUtils.isAutoAppliedDiscountInvalid(discount, autoTriggeredDiscountsEnabled),
        DiscountUtils.isLimitedDiscountInvalid(discount, areLimitedDiscountsEnabled),
        stringResolver.getQuantityString(
            R.plurals.discount_list_uses,
            discount.numberOfUses,
            discount.numberOfUses
        ),
        getDiscountTrigger(discount)
    )

    fun toDiscountProductViewModels(products: List<Product>): List<DiscountProductViewModel> =
        products.map { toDiscountProductViewModel(it) }

    /**
     * The description depends on sale state and whether stock is known. On sale with stock uses
     * the units-and-sale-price string, on sale without stock uses the sale-price string, stock
     * without sale uses the units-and-price string, and otherwise the bare unit price is used.
     */
    private fun toDiscountProductViewModel(product: Product): DiscountProductViewModel {
        val unitPrice = productFormatter.priceFor(product)
        val stock = productFormatter.stockFor(product)
        val onSale = productFormatter.saleStateFor(product)

        val priceAndStock = when {
            onSale && stock != null -> stringResolver.getString(
                R.string.inventory_list_description_units_sale_price, stock, unitPrice
            )
            onSale -> stringResolver.getString(R.string.inventory_list_description_sale_price, unitPrice)
            stock != null -> stringResolver.getString(R.string.inventory_list_description_units_price, stock, unitPrice)
            else -> unitPrice
        }

        // A null or empty name falls back to the localized unnamed-product text.
        val productName = if (product.name.isNullOrEmpty())
            stringResolver.getString(R.string.unnamed_product)
        else
            product.name

        // imageUrl comes from the first image only and is null when the product has no images.
        return DiscountProductViewModel(
            id = product.id,
            name = productName ?: "",
            description = product.description ?: "",
            unitsAndPrice = priceAndStock,
            imageUrl = product.images.firstOrNull()?.url
        )
    }

    /**
     * The visibility state is recomputed for every call, so each discount is evaluated once per
     * group filter.
     */
    private fun matchingVisibility(discount: Discount, discountVisibilityState: DiscountVisibilityState): Boolean =
        DiscountUtils.figureOutVisibilityState(discount) == discountVisibilityState

    /**
     * Orders by validFrom ascending and returns 0 for equal start dates. Because sortedWith is
     * stable, ties keep their input order.
     */
    private inner class ActiveDiscountsComparator : Comparator<Discount> {
        override fun compare(lhs: Discount, rhs: Discount): Int = when {
            lhs.validFrom.isEqual(rhs.validFrom) -> 0
            lhs.validFrom.isBefore(rhs.validFrom) -> -1
            else -> 1
        }
    }

    /**
     * Same ordering as the active comparator: the earliest start date comes first.
     */
    private inner class ScheduledDiscountsComparator : Comparator<Discount> {
        override fun compare(lhs: Discount, rhs: Discount): Int = when {
            lhs.validFrom.isEqual(rhs.validFrom) -> 0
            lhs.validFrom.isBefore(rhs.validFrom) -> -1
            else -> 1
        }
    }

    /**
     * Expired discounts are also ordered by start date ascending, not by end date.
     */
    private inner class ExpiredDiscountsComparator : Comparator<Discount> {
        override fun compare(lhs: Discount, rhs: Discount): Int = when {
            lhs.validFrom.isEqual(rhs.validFrom) -> 0
            lhs.validFrom.isBefore(rhs.validFrom) -> -1
            else -> 1
        }
    }

    /**
     * Auto-triggered discounts get a fixed label, and all others must carry a code. A missing code
     * throws IllegalArgumentException, which escapes toDiscountsViewModel and fails the whole
     * list, not just one row.
     */
    private fun getDiscountTrigger(discount: Discount): String {
        return if (discount.triggerType == DiscountTriggerType.AUTO) {
            stringResolver.getString(R.string.discount_auto_applied)
        } else {
            discount.discountTrigger.code?.let {
                stringResolver.getString(R.string.discount_code, it)
            } ?: throw IllegalArgumentException(
                "A code triggered discount should have an associated code"
            )
        }
    }
}
