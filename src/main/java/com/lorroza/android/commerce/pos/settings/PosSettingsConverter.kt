/*
 * Maps the analytics and tax-rate API responses into display strings for the settings screen,
 * using the money formatter and string resources.
 */
package com.lorroza.android.commerce.pos.settings

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.api.settings.PosAnalyticsResponse
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.settings.TaxRateResponse
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.toNewMoney
import javax.inject.Inject

class PosSettingsConverter @Inject constructor(
    private val moneyNewFormatter: MoneyNewFormatter,
    private val stringResolver: StringResolver
) {

    /**
     * The order count is shown as it is, while gross merchandise volume is converted to money and
     * passed to the formatter with the flag set to true.
     */
    fun convertAnalytics(analytics: PosAnalyticsResponse): PosAnalyticsRenderable {
        return PosAnalyticsRenderable(
            orderCount = analytics.totalOrderCount.toString(),
            salesAmount = moneyNewFormatter.format(analytics.totalGrossMerchandisingVolume.toNewMoney(), true)
        )
    }

    fun convertTaxInfo(taxLocation: TaxLocation, taxRate: TaxRateResponse): PosSettingsTaxRenderable {
        val city = taxLocation.city
        val state = taxLocation.region

        // Without both city and region, the tax line shows only the no-location message, whatever
        // the rate is.
        if (city == null || state == null) {
            return PosSettingsTaxRenderable(
                taxInfo = stringResolver.getString(R.string.pos_settings_tax_info_no_location)
            )
        }

        // An empty locality shows a dash in place of the rate. Otherwise 8.250 becomes 8.25, and
        // 10.00 becomes 10 rather than 1E+1.
        val rate =
            if (taxRate.locality.isEmpty()) stringResolver.getString(R.string.cart_review_discount_dash)
            else taxRate.effectiveTax.stripTrailingZeros().toPlainString()

        return PosSettingsTaxRenderable(
            stringResolver.getString(R.string.pos_settings_tax_info, city, state, rate))
    }
}
