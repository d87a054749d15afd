/*
 * Turns discount sheet state into the values the sheet shows. It decides whether the selected
 * tab's input counts as a discount: a percent above zero, or an amount above zero in its own
 * currency. Anything else becomes Invalid. It also picks the tab to open for an existing input,
 * and builds the action button whose label, enabled state and delete visibility come from the
 * initial and current inputs.
 */
package com.lorroza.android.commerce.pos.discount

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable
import com.lorroza.android.money.Money
import javax.inject.Inject

class DiscountSheetConverter @Inject constructor(
    private val stringResolver: StringResolver
) {
    companion object {
        private val DEFAULT_SELECTED_TAB_INDEX = DiscountSheetTab.PERCENT.ordinal

        /**
         * Input without a discount fails, as does a percent of 0 or less; a percent of 5 passes.
         */
        private fun DiscountInput<Discount.Ephemeral.Percent>.isValidPercent() = discountOrNull()?.let { it.percent > 0 } ?: false

        private fun DiscountInput<Discount.Ephemeral.Amount>.isValidAmount() = discountOrNull()?.let {
            it.amount > Money.zero(it.amount.currency)
        } ?: false
    }

    fun convertToDiscountInput(
        selectedTabIndex: Int,
        percentInput: DiscountInput<Discount.Ephemeral.Percent>,
        amountInput: DiscountInput<Discount.Ephemeral.Amount>
    ): DiscountInput<Discount> = when {
        // Only the selected tab's input is checked, so a valid amount is ignored while the percent
        // tab is selected. An index matching neither tab gives Invalid.
        selectedTabIndex == DiscountSheetTab.PERCENT.ordinal -> {
            if (percentInput.isValidPercent()) percentInput else DiscountInput.Invalid
        }
        selectedTabIndex == DiscountSheetTab.AMOUNT.ordinal -> {
            if (amountInput.isValidAmount()) amountInput else DiscountInput.Invalid
        }
        else -> DiscountInput.Invalid
    }

    /**
     * Any input that holds neither a percent nor an amount discount, such as Invalid, opens on the
     * percent tab.
     */
    fun convertToSelectedTabIndex(input: DiscountInput<Discount>) = when (input.discountOrNull()) {
        is Discount.Ephemeral.Percent -> DiscountSheetTab.PERCENT.ordinal
        is Discount.Ephemeral.Amount -> DiscountSheetTab.AMOUNT.ordinal
        else -> DEFAULT_SELECTED_TAB_INDEX
    }

    fun convertToPosActionButtonRenderable(
        initialInput: DiscountInput<Discount>,
        currentInput: DiscountInput<Discount>,
        onDeleteClicked: () -> Unit,
        onSaveClicked: (Discount) -> Unit
    ) = PosActionButtonRenderable(
        convertToSaveText(initialInput),
        currentInput is DiscountInput.Valid,
        convertToDeleteVisible(initialInput)
    ).apply {
        // The callbacks capture currentInput at build time, so the button must be rebuilt after
        // the input changes. Saving does nothing when the input has no discount.
        this.onActionButtonClicked = {
            currentInput.discountOrNull()?.let(onSaveClicked)
        }
        this.onRemoveButtonClicked = { onDeleteClicked() }
    }

    private fun convertToSaveText(input: DiscountInput<Discount>) = when (input) {
        is DiscountInput.Invalid -> R.string.discount_add
        else -> R.string.discount_update
    }.let(stringResolver::getString)

    /**
     * Delete is visible exactly when the sheet opened with a valid discount, which is also when
     * the label reads update.
     */
    private fun convertToDeleteVisible(input: DiscountInput<Discount>) = input is DiscountInput.Valid
}
