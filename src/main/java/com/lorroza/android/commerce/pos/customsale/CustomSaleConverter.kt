/*
 * Turns custom sale screen state into renderables. convert builds the sheet's action button, and
 * convertInitRenderable seeds the amount and description fields and wires their change callbacks.
 */
package com.lorroza.android.commerce.pos.customsale

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable
import com.lorroza.android.money.Money

import javax.inject.Inject

class CustomSaleConverter @Inject constructor(private val stringResolver: StringResolver) {
    fun convert(
        amount: Money?,
        isUpdate: Boolean,
        onActionClicked: () -> Unit,
        onRemoveClicked: () -> Unit
    ) = CustomSaleSheetRenderable(
        PosActionButtonRenderable(getButtonText(isUpdate), amount != null, isUpdate).apply {
            onActionButtonClicked = onActionClicked
            onRemoveButtonClicked = onRemoveClicked
        }
    )

    /**
     * For example, isUpdate true gives the custom_sale_update string and false gives
     * custom_sale_add_to_bag.
     */
    private fun getButtonText(isUpdate: Boolean) =
            if (isUpdate) stringResolver.getString(R.string.custom_sale_update)
            else stringResolver.getString(R.string.custom_sale_add_to_bag)

    fun convertInitRenderable(
        initialAmount: Money?,
        initialDescription: String?,
        storeCurrency: String,
        onAmountChanged: (Money?) -> Unit,
        onTextChanged: (String?) -> Unit
    ) = CustomSaleInitializationRenderable(
        initialAmount,
        storeCurrency,
        initialDescription
    ).apply {
        // Both lateinit callbacks are assigned here before the renderable is returned. Each lambda
        // forwards its value to the caller's function.
        this.onAmountChanged = { onAmountChanged(it) }
        this.onTextChanged = { description -> onTextChanged(description) }
    }
}
