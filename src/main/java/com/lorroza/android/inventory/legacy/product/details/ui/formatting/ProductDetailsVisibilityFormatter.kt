/*
 * Turns a visibility view state into its display name and renders a scheduled DateTime as
 * localized text through one shared DateFormat.
 */
package com.lorroza.android.inventory.legacy.product.details.ui.formatting

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.resourcesresolver.StringResolver

import java.text.DateFormat

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Responsible for formatting a given [ProductVisibilityViewState] and scheduled dates
 * into strings for display.
 */
class ProductDetailsVisibilityFormatter @Inject constructor(
        private val stringResolver: StringResolver
) {

    /**
     * Created on first use with a medium date style and a short time style, in the default locale
     * at that moment. Later locale changes do not affect it.
     */
    private val scheduledFormat by lazy {
        (DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT))
    }

    fun visibilityNameForViewState(state: ProductVisibilityViewState): String {
        val resId = when (state) {
            is ProductVisibilityViewState.Visible -> R.string.product_details_visibility_visible
            is ProductVisibilityViewState.Hidden -> R.string.product_details_visibility_hidden
            is ProductVisibilityViewState.Scheduled -> R.string.product_details_visibility_scheduled
        }

        return stringResolver.getString(resId)
    }

    fun dateDescriptionForScheduledVisibleOnDate(visibleOn: DateTime): String {
        // The Joda DateTime is converted to a java.util.Date, so the text shows that instant in
        // the formatter's default time zone, not in the DateTime's own zone.
        return scheduledFormat.format(visibleOn.toDate())
    }

}
