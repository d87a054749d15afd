/*
 * Service row for an id shared by several services; it adds nothing to ShippingViewModel except
 * view type 1, against 0 for plain option rows.
 */
package com.lorroza.android.commerce.ui.viewmodel.shipping;

public class ShippingServiceViewModel extends ShippingViewModel {
    public ShippingServiceViewModel(String shippingOptionId,
                                    String shippingOptionName,
                                    boolean isSelected) {
        super(shippingOptionId, shippingOptionName, isSelected);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
