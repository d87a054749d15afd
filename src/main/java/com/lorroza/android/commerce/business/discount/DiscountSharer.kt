/*
 * Builds plain-text share content for a discount and hands it to the system share chooser with a
 * localized title. buildContent joins the formatted description, an optional checkout code
 * sentence and the site address.
 */
package com.lorroza.android.commerce.business.discount

import android.content.Context
import android.text.TextUtils
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.ui.util.IntentUtils
import com.lorroza.android.commerce.util.DiscountUtils
import com.lorroza.android.squarespaceapi.model.Site
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class DiscountSharer @Inject constructor(
        @ApplicationContext private val applicationContext: Context
) {

    open fun shareDiscount(discount: Discount, site: Site) {
        val dialogTitle = applicationContext.getString(R.string.share_discount)
        IntentUtils.showSystemShareChooser(
                applicationContext, dialogTitle, buildContent(discount, site)
        )
    }

    open fun buildContent(discount: Discount, site: Site): String {
        val shareContentBuilder = StringBuilder()

        var discountDescription = DiscountUtils.formatDescription(discount)
        // Ensures one separator before the next part: "20% off" becomes "20% off. ", while "20%
        // off." only gains a space.
        discountDescription += if (discountDescription.endsWith(".")) {
            " "
        } else {
            ". "
        }
        shareContentBuilder.append(discountDescription)

        discount.discountTrigger.let {
            // The code sentence is added only when the trigger has a non-empty code.
            if (!TextUtils.isEmpty(it.code)) {
                shareContentBuilder.append(applicationContext
                        .getString(R.string.use_code_at_checkout, it.code))
                shareContentBuilder.append(" ")
            }
        }

        // Prefers the primary domain and falls back to the authentic URL only when the domain is
        // null.
        site.primaryDomain
                ?.let { shareContentBuilder.append(it) }
                ?: shareContentBuilder.append(site.authenticUrl)

        return shareContentBuilder.toString()
    }
}
