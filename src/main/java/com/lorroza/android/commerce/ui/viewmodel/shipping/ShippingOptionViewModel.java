/*
 * Plain option row that adds nothing to ShippingViewModel except view type 0, which sets it apart
 * from the service row's type 1.
 */
package com.lorroza.android.commerce.ui.viewmodel.shipping;

public class ShippingOptionViewModel extends ShippingViewModel {
    public ShippingOptionViewModel(String shippingOptionId,
                                   String shippingOptionName,
                                   boolean isSelected) {
        super(shippingOptionId, shippingOptionName, isSelected);
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
