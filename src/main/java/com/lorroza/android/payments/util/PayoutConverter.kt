/*
 * Turns payout API models into UI renderables for the payout list row, the detail header, the
 * money summary and the included transactions, using the injected formatters for dates, money and
 * names and reading strings from resources. The summary builds a combined total from the charges,
 * refunds and disputes breakdowns, then renders each breakdown as a row, with refunds, disputes
 * and all fees treated as debits. Transaction rows treat refunds and disputes as negative and let
 * SettlementFXHelper choose the display amount. Net and fee amounts are converted by the FX rate
 * when one is present. Apart from a placeholder string read once at construction, the converter
 * holds no state, so its methods can be called in any order.
 */
package com.lorroza.android.payments.util

import android.content.res.Resources
import androidx.annotation.StringRes
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.isLessThanZero
import com.lorroza.android.money.isZero
import com.lorroza.android.money.negate
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.IncludedTransactionsList
import com.lorroza.android.payments.api.MonetaryBreakdownSummary
import com.lorroza.android.payments.api.Payout
import com.lorroza.android.payments.api.PayoutTransactionType
import com.lorroza.android.payments.api.Transaction
import com.lorroza.android.payments.ui.payout.detail.MonetaryBreakdownRenderable
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailHeaderRenderable
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailSummaryRenderable
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailTransactionsRenderable
import com.lorroza.android.payments.ui.payout.detail.PayoutTransactionRenderable
import com.lorroza.android.payments.ui.payout.list.PayoutItemRenderable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * A set of functions to transform payout data to ui models for rendering.
 */
class PayoutConverter @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyNewFormatter,
    private val nameFormatter: NameFormatter,
    private val settlementFXHelper: SettlementFXHelper,
    private val res: Resources
) {
    /**
     * Placeholder shown wherever an amount is missing or zero; it is read from resources once,
     * when the converter is built.
     */
    private val NO_AMOUNT: String = res.getString(R.string.payout_detail_monetary_summary_no_amount)
    /**
     * Caps how many transactions the detail screen lists; the full count is still reported
     * separately.
     */
    private val INCLUDED_TRANSACTION_COUNT = 3

    fun toPayoutItemRenderable(payout: Payout): PayoutItemRenderable =
        PayoutItemRenderable(
            id = payout.id,
            date = dateFormatter.formatForList(payout.createdOn),
            amount = moneyFormatter.format(payout.totalAmount),
            transferStatus = payout.status
        )

    /**
     * The negative-balance flag is read from the unformatted total rather than the formatted text,
     * and the destination string combines the bank name with the last4 value.
     */
    fun toPayoutDetailRenderable(payout: Payout): PayoutDetailHeaderRenderable =
        PayoutDetailHeaderRenderable(
            title = res.getString(
                R.string.payout_detail_title,
                dateFormatter.formatForPayoutDetail(payout.createdOn)
            ),
            payoutId = payout.id,
            status = payout.status,
            amount = moneyFormatter.format(payout.totalAmount),
            estimatedArrivalDate = dateFormatter.formatForPayoutDetail(payout.estimatedArrivalDate),
            destination = res.getString(
                R.string.payout_detail_bank_info,
                payout.destinationBankAccount.bankName,
                payout.destinationBankAccount.last4
            ),
            isNegativeBalance = payout.totalAmount.isLessThanZero()
        )

    /**
     * The combined total is computed first, then four rows are rendered; refunds and disputes are
     * passed as debits, while charges and the total are not.
     */
    fun toPayoutDetailSummaryRenderable(payout: Payout): PayoutDetailSummaryRenderable {
        val totalSummary = totalBreakdown(payout)
        return PayoutDetailSummaryRenderable(
            totalBreakdown = toMonetaryBreakdownRenderable(
                R.string.payout_detail_money_summary_total_label,
                totalSummary
            ),
            chargesBreakdown = toMonetaryBreakdownRenderable(
                R.string.payout_detail_money_summary_charges_label,
                payout.chargesBreakdown
            ),
            refundsBreakdown = toMonetaryBreakdownRenderable(
                R.string.payout_detail_money_summary_refunds_label,
                payout.refundsBreakdown,
                isDebitTransaction = true
            ),
            disputesBreakdown = toMonetaryBreakdownRenderable(
                R.string.payout_detail_money_summary_chargebacks_label,
                payout.disputesBreakdown,
                isDebitTransaction = true
            )
        )
    }

    fun toPayoutDetailTransactionsRenderable(transactions: IncludedTransactionsList): PayoutDetailTransactionsRenderable {
        return PayoutDetailTransactionsRenderable(
            totalCount = transactions.totalCount,
            transactions = transactions.result.take(INCLUDED_TRANSACTION_COUNT).map {
                // With 10 transactions in the result, totalCount still reports 10 while only the
                // first 3 are converted; a list shorter than 3 is kept whole.
                toPayoutTransactionRenderable(it)
            }
        )
    }

    fun toPayoutTransactionRenderable(transaction: Transaction): PayoutTransactionRenderable {
        // Refunds and disputes take money out of the balance; this one flag is handed to every
        // negate call below, so all amounts of such a transaction get the same sign treatment.
        val isNegativeTransaction = (transaction.transactionType == PayoutTransactionType.REFUND) || (transaction.transactionType == PayoutTransactionType.DISPUTE)
        val presentmentAmount =
            transaction.amount.negate(isNegativeTransaction)
        val settlementAmount =
            transaction.settlementAmount?.negate(isNegativeTransaction)
        // SettlementFXHelper.getValue picks between the presentment and settlement amounts; a null
        // result falls back to NO_AMOUNT below.
        val displayAmount =
            settlementFXHelper.getValue(presentmentAmount, settlementAmount)
        // When the API gives no net amount, it is derived as amount minus fee: an amount of 50
        // with a fee of 2 gives 48, and the negative flag then applies just as it would to a given
        // net.
        val netAmount = transaction.netAmount?.negate(isNegativeTransaction)
            ?: transaction.amount.copy(
                value = transaction.amount.value.subtract(transaction.feeAmount.value)
            ).negate(isNegativeTransaction)
        return PayoutTransactionRenderable(
            associatedChargeId = transaction.associatedChargeId,
            type = transaction.transactionType,
            netAmount = moneyFormatter.format(
                getAmountInSettlementCurrency(
                    netAmount,
                    transaction.foreignExchangeRate,
                    transaction.settlementAmount?.currency
                )
            ),
            amountLabel = res.getString(amountLabel(transaction.transactionType)),
            amount = displayAmount ?: NO_AMOUNT,
            feeAmount = moneyFormatter.format(
                getAmountInSettlementCurrency(
                    transaction.feeAmount.negate(),
                    transaction.foreignExchangeRate,
                    transaction.settlementAmount?.currency
                )
            ),
            creationDate = dateFormatter.formatForPayoutDetail(transaction.transactionCreatedOn),
            shopperName = nameFormatter.format(transaction.shopperName)
        )
    }

    /**
     * Converts only when both a rate and a non-blank settlement currency exist: 48 with rate "1.1"
     * and currency USD gives Money(USD, 52.8). Otherwise the amount is returned unchanged in its
     * own currency.
     */
    private fun getAmountInSettlementCurrency(
        amount: Money,
        fxRate: String?,
        settlementCurrency: String?
    ) =
        if (fxRate != null && !settlementCurrency.isNullOrBlank()) {
            Money(
                settlementCurrency, amount.value.multiply(
                    BigDecimal(fxRate)
                )
            )
        } else {
            amount
        }

    @StringRes
    private fun amountLabel(type: PayoutTransactionType): Int {
        // The when covers all three transaction types with no else branch, so a new enum value
        // will not compile until a label is added here.
        return when (type) {
            PayoutTransactionType.CHARGE -> R.string.payout_transaction_charge_label
            PayoutTransactionType.REFUND -> R.string.payout_transaction_refund_label
            PayoutTransactionType.DISPUTE -> R.string.payout_transaction_chargeback_label
        }
    }

    /**
     * Charges are added, refunds subtracted and disputes subtracted. For example, charges 100, refunds
     * 20 and disputes 5 give 75. A missing breakdown adds nothing, so with none at all every field
     * is zero.
     */
    private fun totalBreakdown(payout: Payout): MonetaryBreakdownSummary {
        var total = BigDecimal(0)
        var net = BigDecimal(0)
        var fee = BigDecimal(0)
        payout.chargesBreakdown?.let { breakdown ->
            total = total.add(breakdown.totalAmount.value)
            net = net.add(breakdown.netAmount.value)
            fee = fee.add(breakdown.feeAmount.value)
        }
        payout.refundsBreakdown?.let { breakdown ->
            total = total.subtract(breakdown.totalAmount.value)
            net = net.subtract(breakdown.netAmount.value)
            fee = fee.subtract(breakdown.feeAmount.value)
        }
        payout.disputesBreakdown?.let { breakdown ->
            total = total.subtract(breakdown.totalAmount.value)
            net = net.subtract(breakdown.netAmount.value)
            fee = fee.subtract(breakdown.feeAmount.value)
        }
        // Every resulting amount is tagged with the payout total's currency; the currencies of the
        // breakdowns themselves are never read.
        val currency = payout.totalAmount.currency
        return MonetaryBreakdownSummary(
            totalAmount = Money(currency, total),
            feeAmount = Money(currency, fee),
            netAmount = Money(currency, net)
        )
    }

    private fun toMonetaryBreakdownRenderable(
        @StringRes netLabel: Int,
        summary: MonetaryBreakdownSummary?,
        isDebitTransaction: Boolean = false
    ): MonetaryBreakdownRenderable {
        // canExpand is true only when a summary exists and its total or fee is nonzero, so a null
        // summary gives false and three placeholder amounts. The fee is always rendered as a debit
        // whatever isDebitTransaction says, while net and total follow the flag.
        return MonetaryBreakdownRenderable(
            canExpand = summary?.totalAmount?.isZero() == false || summary?.feeAmount?.isZero() == false,
            netLabel = res.getString(netLabel),
            netAmount = amountText(summary?.netAmount, isDebitTransaction),
            totalLabel = res.getString(R.string.payout_detail_monetary_summary_amount_label),
            totalAmount = amountText(summary?.totalAmount, isDebitTransaction),
            feeLabel = res.getString(R.string.payout_detail_monetary_summary_fee_label),
            feeAmount = amountText(summary?.feeAmount, isDebitTransaction = true)
        )
    }

    /**
     * Null and zero amounts both show the placeholder rather than a formatted zero; otherwise the
     * flag is passed to negate before formatting.
     */
    private fun amountText(money: Money?, isDebitTransaction: Boolean): String {
        return if (money == null || money.isZero()) {
            NO_AMOUNT
        } else {
            moneyFormatter.format(
                money.negate(isDebitTransaction)
            )
        }
    }
}
