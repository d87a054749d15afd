/*
 * Turns a gift card lookup result and the amount the user typed into a
 * GiftCardRedemptionRenderable: balance text and its colour, a code error flag and the action
 * button. convertInitRenderable builds the starting state. convert then picks a branch by response
 * type and, for a valid card, by how the typed amount compares with the remaining balance. Every
 * branch resolves strings and colours through the injected resolvers and formats money with the
 * same formatter. Only the redeem-all and partial-redeem branches enable the button and attach a
 * click handler that reports the card code and an amount.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable
import com.lorroza.android.commerce.external.api.giftcard.GiftCardResponseItem
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter

import javax.inject.Inject

/**
 * Compared with the stripped code length to tell a code that is still being typed from one that is
 * complete but rejected.
 */
private const val GIFT_CARD_CODE_LENGTH = 16

class GiftCardRedemptionConverter @Inject constructor(
    private val stringResolver: StringResolver,
    private val colorResolver: ColorResolver,
    private val moneyFormatter: MoneyNewFormatter,
    private val giftCardValidator: GiftCardRedemptionValidator
) {

    fun convertInitRenderable(
        storeCurrency: String,
        onAmountChanged: (Money?) -> Unit,
        onGiftCardCodeChanged: (String?) -> Unit
    ): GiftCardRedemptionInitializeRenderable =
        GiftCardRedemptionInitializeRenderable(Money.zero(storeCurrency)).apply {
            this.onAmountChanged = { onAmountChanged.invoke(it) }
            this.onGiftCardCodeChanged = { onGiftCardCodeChanged(it) }
        }

    fun convert(
        response: GiftCardResponseItem,
        redeemingAmount: RedeemingAmount,
        currency: String,
        giftCardCode: String,
        onActionButtonClicked: (String, Money) -> Unit
    ): GiftCardRedemptionRenderable {
        // Used as an expression without else, this when must cover every subtype, so a new
        // GiftCardResponseItem subtype will not compile here until it gets a branch.
        return when (response) {
            is GiftCardResponseItem.Valid -> getValidGiftCardRenderable(
                giftCardCode = giftCardCode,
                redeemingAmount = redeemingAmount,
                response = response,
                onActionButtonClicked = onActionButtonClicked
            )

            is GiftCardResponseItem.Invalid -> getInvalidGiftCardRenderable(giftCardCode, currency)
        }
    }

    private fun getValidGiftCardRenderable(
        giftCardCode: String,
        redeemingAmount: RedeemingAmount,
        response: GiftCardResponseItem.Valid,
        onActionButtonClicked: (String, Money) -> Unit
    ): GiftCardRedemptionRenderable =
        redeemingAmount.amount?.let { amount ->
            when {

                amount == Money.zero(amount.currency) -> getEmptyGiftCardRenderable(response)

                // Only values are compared, never currencies. With a remaining 50.00, typing 60.00
                // gives the error state, 50.00 gives redeem all and 20.00 gives a partial redeem.
                amount.value > response.remainingAmount.value -> getAmountErrorRenderable(
                    response = response,
                    redeemingAmount = amount
                )

                amount.value == response.remainingAmount.value -> getRedeemAllRenderable(
                    giftCardCode,
                    response,
                    onActionButtonClicked
                )

                else -> getRedeemingRenderable(
                    giftCardCode = giftCardCode,
                    redeemingAmount = amount,
                    response = response,
                    onActionButtonClicked = onActionButtonClicked
                )
            }
        } ?: getEmptyGiftCardRenderable(response)

    /**
     * Shows the card's full remaining balance in the normal colour, with the Redeem button
     * disabled, until a nonzero amount is typed.
     */
    private fun getEmptyGiftCardRenderable(response: GiftCardResponseItem.Valid): GiftCardRedemptionRenderable {
        val primaryActionButton = PosActionButtonRenderable(
            actionButtonText = stringResolver.getString(R.string.gift_card_redeem),
            actionButtonEnabled = false,
            removeButtonVisible = false
        )
        val remainingAmount = moneyFormatter.format(response.remainingAmount, true)
        val remainingBalanceTextColor = getRemainingBalanceTextColor(true)
        val remainingAmountLabel =
            stringResolver.getString(R.string.gift_card_remaining_balance_text)
        return GiftCardRedemptionRenderable(
            showGiftCardCodeError = false,
            remainingBalanceValue = remainingAmount,
            remainingBalanceText = remainingAmountLabel,
            remainingBalanceTextColor = remainingBalanceTextColor,
            actionButtonRenderable = primaryActionButton
        )
    }

    private fun getInvalidGiftCardRenderable(
        giftCardCode: String,
        currency: String
    ): GiftCardRedemptionRenderable {
        // A stripped code shorter than 16 characters, say 10, counts as unfinished: no error, zero
        // balance, disabled button. At 16 or more an Invalid response shows the code error.
        return if (giftCardValidator.getStrippedGiftCardCode(giftCardCode).length < GIFT_CARD_CODE_LENGTH) {
            val primaryActionButton = PosActionButtonRenderable(
                actionButtonText = stringResolver.getString(R.string.gift_card_redeem),
                actionButtonEnabled = false,
                removeButtonVisible = false
            )
            val remainingAmount = moneyFormatter.format(Money.zero(currency), true)
            val remainingBalanceTextColor = getRemainingBalanceTextColor(true)
            val remainingAmountLabel =
                stringResolver.getString(R.string.gift_card_remaining_balance_text)
            GiftCardRedemptionRenderable(
                showGiftCardCodeError = false,
                remainingBalanceValue = remainingAmount,
                remainingBalanceText = remainingAmountLabel,
                remainingBalanceTextColor = remainingBalanceTextColor,
                actionButtonRenderable = primaryActionButton
            )
        } else {
            getInvalidGiftCardCodeRenderable(currency)
        }
    }

    private fun getRedeemAllRenderable(
        giftCardCode: String,
        response: GiftCardResponseItem.Valid,
        onActionButtonClicked: (String, Money) -> Unit
    ): GiftCardRedemptionRenderable {
        val primaryActionButton = PosActionButtonRenderable(
            actionButtonText = stringResolver.getString(R.string.gift_card_redeem_all),
            actionButtonEnabled = true,
            removeButtonVisible = false
        ).apply {
            // The handler passes the card's remainingAmount, not the typed Money; the two have
            // equal values on this branch.
            this.onActionButtonClicked = {
                onActionButtonClicked.invoke(giftCardCode, response.remainingAmount)
            }
        }

        val remainingAmount = moneyFormatter.format(response.remainingAmount, true)
        val remainingBalanceTextColor = getRemainingBalanceTextColor(true)
        val remainingAmountLabel =
            stringResolver.getString(R.string.gift_card_remaining_balance_text)
        return GiftCardRedemptionRenderable(
            showGiftCardCodeError = false,
            remainingBalanceValue = remainingAmount,
            remainingBalanceText = remainingAmountLabel,
            remainingBalanceTextColor = remainingBalanceTextColor,
            actionButtonRenderable = primaryActionButton
        )
    }

    private fun getRedeemingRenderable(
        giftCardCode: String,
        redeemingAmount: Money,
        response: GiftCardResponseItem.Valid,
        onActionButtonClicked: (String, Money) -> Unit
    ): GiftCardRedemptionRenderable {
        // Shows the balance left after this redemption, in the typed amount's currency: 50.00
        // minus 20.00 gives 30.00.
        val newRemainingAmount = Money(
            redeemingAmount.currency,
            response.remainingAmount.value.subtract(redeemingAmount.value)
        )

        // The button label embeds the formatted amount being redeemed, and clicking it reports
        // that same amount with the code.
        val text = stringResolver.getString(
            R.string.gift_card_with_value,
            moneyFormatter.format(redeemingAmount, true)
        )

        val primaryActionButton = PosActionButtonRenderable(
            actionButtonText = text,
            actionButtonEnabled = true,
            removeButtonVisible = false
        ).apply {
            this.onActionButtonClicked = {
                onActionButtonClicked.invoke(giftCardCode, redeemingAmount)
            }
        }

        val remainingAmount = moneyFormatter.format(newRemainingAmount, true)
        val remainingBalanceTextColor = getRemainingBalanceTextColor(true)
        val remainingAmountLabel =
            stringResolver.getString(R.string.gift_card_remaining_balance_text)
        return GiftCardRedemptionRenderable(
            showGiftCardCodeError = false,
            remainingBalanceValue = remainingAmount,
            remainingBalanceText = remainingAmountLabel,
            remainingBalanceTextColor = remainingBalanceTextColor,
            actionButtonRenderable = primaryActionButton
        )
    }

    private fun getAmountErrorRenderable(
        response: GiftCardResponseItem.Valid,
        redeemingAmount: Money
    ): GiftCardRedemptionRenderable {
        val primaryActionButton = PosActionButtonRenderable(
            actionButtonText = stringResolver.getString(R.string.gift_card_redeem),
            actionButtonEnabled = false,
            removeButtonVisible = false
        )
        // The typed amount exceeds the balance here, so the result is negative: 50.00 minus 60.00
        // shows -10.00.
        val newRemainingAmount = Money(
            redeemingAmount.currency,
            response.remainingAmount.value.subtract(redeemingAmount.value)
        )
        val remainingAmount = moneyFormatter.format(newRemainingAmount, true)
        // false selects the red colour, and the label switches to the error text while the button
        // stays disabled.
        val remainingBalanceTextColor = getRemainingBalanceTextColor(false)
        val remainingAmountLabel =
            stringResolver.getString(R.string.gift_card_remaining_balance_error_text)
        return GiftCardRedemptionRenderable(
            showGiftCardCodeError = false,
            remainingBalanceValue = remainingAmount,
            remainingBalanceText = remainingAmountLabel,
            remainingBalanceTextColor = remainingBalanceTextColor,
            actionButtonRenderable = primaryActionButton
        )
    }

    /**
     * Reached only for a code of full length that the response marked invalid; it sets the error
     * flag and text and shows a zero balance.
     */
    private fun getInvalidGiftCardCodeRenderable(currency: String): GiftCardRedemptionRenderable {
        val primaryActionButton = PosActionButtonRenderable(
            actionButtonText = stringResolver.getString(R.string.gift_card_redeem),
            actionButtonEnabled = false,
            removeButtonVisible = false
        )
        val errorText = stringResolver.getString(R.string.gift_card_error_text)
        val remainingAmount = moneyFormatter.format(Money.zero(currency), true)
        val remainingBalanceTextColor = getRemainingBalanceTextColor(true)
        val remainingAmountLabel =
            stringResolver.getString(R.string.gift_card_remaining_balance_text)
        return GiftCardRedemptionRenderable(
            showGiftCardCodeError = true,
            giftCardCodeErrorText = errorText,
            remainingBalanceValue = remainingAmount,
            remainingBalanceText = remainingAmountLabel,
            remainingBalanceTextColor = remainingBalanceTextColor,
            actionButtonRenderable = primaryActionButton
        )
    }

    /**
     * true gives the gray colour and false the red one; only the amount error branch passes false.
     */
    private fun getRemainingBalanceTextColor(isValid: Boolean): Int =
        if (isValid) {
            colorResolver.getColor(R.color.lightest_gray_300)
        } else {
            colorResolver.getColor(R.color.lightest_red_300)
        }
}
