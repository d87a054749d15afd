/*
 * Lists the discount sheet tabs in page order, each with its title string resource.
 */
package com.lorroza.android.commerce.pos.discount

import androidx.annotation.StringRes
import com.lorroza.android.commerce.R

enum class DiscountSheetTab (
    @StringRes val titleRes: Int
){
    PERCENT(R.string.discount_tab_percent_off),
    AMOUNT(R.string.discount_tab_amount_off)
}
