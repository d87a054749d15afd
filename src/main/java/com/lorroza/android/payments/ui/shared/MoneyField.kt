package com.lorroza.android.payments.ui.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.lorroza.android.inventory.ui.view.MoneyInputView
import com.lorroza.android.money.Money

@Composable
fun MoneyField(
    hint: String,
    initialAmount: Money,
    modifier: Modifier = Modifier,
    maxAmount: Money? = null,
    onAmountChanged: (amount: Money) -> Unit
) {
    // AndroidView calls factory only once, so later changes to hint, initialAmount or maxAmount do
    // not reach the existing view.
    AndroidView(
        factory = { context ->
            if (maxAmount != null && initialAmount.currency != maxAmount.currency) {
                throw IllegalArgumentException(
                    "Currency for initial amount (${initialAmount.currency}) and max amount" +
                        " (${maxAmount.currency}) do not match"
                )
            }

            MoneyInputView(context = context).apply {
                this.hint = hint
                initForMoney(money = initialAmount)
                input = initialAmount
                // Only the value is passed to max, which is why the currencies must match, as
                // checked above.
                maxAmount?.let { max = maxAmount.value }
                // a missing input is reported as zero in the initial amount's currency
                onInputChangedListener = { money ->
                    onAmountChanged(money ?: Money.zero(initialAmount.currency))
                }
            }
        },
        modifier = modifier
    )
}
