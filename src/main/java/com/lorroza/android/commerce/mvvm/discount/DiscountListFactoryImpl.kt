/*
 * Builds the renderable rows for a discount list screen: a filter control, empty-state and error
 * rows, and one row per discount. Both list builders sort with the injected comparator and turn
 * each discount into a row through the private row builder. That builder uses the shared string
 * resolver for the plural uses text and the trigger label. The filtered builder first keeps only
 * discounts whose derived visibility state equals the chosen filter.
 */
package com.lorroza.android.commerce.mvvm.discount

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountTriggerType
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import com.lorroza.android.commerce.util.DiscountUtils
import com.lorroza.android.mvvm.renderable.TextRenderable.StringRes
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class DiscountListFactoryImpl @Inject constructor(
    private val discountComparator: DiscountComparator,
    private val stringResolver: StringResolver
) : DiscountListFactory {

    override fun createFilterItem(visibilityState: DiscountVisibilityState,
                                  onChanged: (DiscountVisibilityState) -> Unit): DiscountFilterItemRenderable {
        // The change callback is set through apply after construction rather than passed to the
        // constructor.
        return DiscountFilterItemRenderable(visibilityState).apply {
            this.onChanged = onChanged
        }
    }

    override fun createEmptyStateItem(visibilityFilter: DiscountVisibilityState): ListItemRenderable {
        // The when has no else branch, so it must cover every visibility state; adding a state to
        // the enum stops compilation here until that state gets its own title and subtitle pair.
        val (titleText, subtitleText) = when (visibilityFilter) {
            DiscountVisibilityState.ACTIVE -> StringRes(R.string.empty_active_discounts_title) to StringRes(R.string.empty_active_discounts_subtitle)
            DiscountVisibilityState.SCHEDULED -> StringRes(R.string.empty_scheduled_discounts_title) to StringRes(R.string.empty_scheduled_discounts_subtitle)
            DiscountVisibilityState.INACTIVE -> StringRes(R.string.empty_inactive_discounts_title) to StringRes(R.string.empty_inactive_discounts_subtitle)
        }
        return DiscountEmptyStateItemRenderable(titleText, subtitleText)
    }

    /**
     * Unlike the overload above, this takes no filter and always uses the generic no-discounts
     * strings.
     */
    override fun createEmptyStateItem(): ListItemRenderable {
        return DiscountEmptyStateItemRenderable(
                StringRes(R.string.no_discounts_title), StringRes(R.string.no_discounts_subtitle))
    }

    override fun createErrorItem(): ListItemRenderable {
        // ErrorItemRenderable is referenced without a constructor call, so every call returns the
        // same value.
        return ErrorItemRenderable
    }

    override fun createDiscountList(discounts: List<Discount>,
                                    autoTriggeredDiscountsEnabled: Boolean,
                                    areLimitedDiscountsEnabled: Boolean,
                                    visibilityFilter: DiscountVisibilityState,
                                    onItemSelected: (Discount) -> Unit): List<ListItemRenderable> {
        // Filtering runs before sorting, so the comparator only orders the kept discounts; an
        // empty input or no matches gives an empty list.
        return discounts.filter { visibilityFilter == DiscountUtils.figureOutVisibilityState(it) }
                .sortedWith(discountComparator).map {
                    toDiscountListItem(it, autoTriggeredDiscountsEnabled, areLimitedDiscountsEnabled, onItemSelected)
                }
    }

    override fun createDiscountList(discounts: List<Discount>,
                                    autoTriggeredDiscountsEnabled: Boolean,
                                    areLimitedDiscountsEnabled: Boolean,
                                    onItemSelected: (Discount) -> Unit): List<ListItemRenderable> {
        // Works like the filtered overload but keeps every discount, whatever its visibility
        // state.
        return discounts.sortedWith(discountComparator).map {
            toDiscountListItem(it, autoTriggeredDiscountsEnabled, areLimitedDiscountsEnabled, onItemSelected)
        }
    }

    private fun toDiscountListItem(discount: Discount,
                                   autoTriggeredDiscountsEnabled: Boolean,
                                   areLimitedDiscountsEnabled: Boolean,
                                   onItemSelected: (Discount) -> Unit): ListItemRenderable {
        return DiscountListItemRenderable(
                id = discount.id,
                name = discount.name,
                description = DiscountUtils.formatDescription(discount),
                isValid = !DiscountUtils.isDiscountInvalid(discount, autoTriggeredDiscountsEnabled,
                        areLimitedDiscountsEnabled),
                numberOfUses = stringResolver.getQuantityString(R.plurals.discount_list_uses,
                        discount.numberOfUses, discount.numberOfUses),
                trigger = getDiscountTrigger(discount)
        ).apply {
            // The lambda captures this discount, so a click reports the discount the row was built
            // from.
            this.onClick = { onItemSelected(discount) }
        }
    }

    private fun getDiscountTrigger(discount: Discount): String {
        // AUTO discounts get a fixed label; every other trigger type is treated as code based.
        return if (discount.triggerType == DiscountTriggerType.AUTO) {
            stringResolver.getString(R.string.discount_auto_applied)
        } else {
            // A non-AUTO discount with a null code throws IllegalArgumentException, which
            // propagates out of either createDiscountList and stops the whole list from being
            // built.
            discount.discountTrigger.code?.let { code ->
                stringResolver.getString(R.string.discount_promo_code_label, code)
            } ?: throw IllegalArgumentException("A code triggered discount should have an associated code")
        }
    }
}
