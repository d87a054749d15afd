/*
 * Callbacks a presenter uses on the discount details screen: show an existing or blank new
 * discount, report a failed permissions fetch, or open the criteria dialog.
 */
package com.lorroza.android.commerce.ui.view.presenter.discount;

import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;

public interface DiscountDetailsView extends MvpView {
    void renderDiscount(Discount discount, boolean isDeletable, boolean isViewable);

    void renderNewDiscount(boolean shouldShowCriteria, boolean showAdvancedPricing);

    void renderNewDiscountPermissionsFetchError();

    void renderCriteriaDialog(boolean isDiscountTypingEnabled);
}
