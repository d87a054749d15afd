/*
 * Picks the message for an invalid-discount dialog from the view model's flags, falling back to a
 * generic message when none is set.
 */
package com.lorroza.android.commerce.business.crm;

import android.content.Context;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountViewModel;

public class DiscountDialogDataProvider {

    public static String getDialogMessage(Context context, DiscountViewModel discountViewModel) {
        // Checks run in a fixed priority order and the first true flag wins; for example, a model
        // missing both shipping options and a product shows only the shipping message.
        if (discountViewModel.isMissingShippingOptions()) {
            return context.getString(R.string.invalid_discount_message_no_shipping_options);
        } else if (discountViewModel.isMissingProduct()) {
            return context.getString(R.string.invalid_discount_message_no_product);
        } else if (discountViewModel.isMissingCategories()) {
            return context.getString(R.string.invalid_discount_message_no_categories);
        } else if (discountViewModel.isLimitedDiscountInvalid()) {
            return context.getString(R.string.invalid_discount_message_limited_invalid);
        } else if (discountViewModel.isAutoTriggeredDiscountInvalid()) {
            return context.getString(R.string.invalid_discount_message_auto_applied_invalid);
        } else {
            return context.getString(R.string.invalid_discount_message_generic);
        }
    }
}
