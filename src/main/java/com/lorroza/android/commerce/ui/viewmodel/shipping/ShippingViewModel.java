package com.lorroza.android.commerce.ui.viewmodel.shipping;

/**
 * One row of the discount shipping list. Rows are immutable; a change of selection makes a new
 * row. Subclasses tell option rows from service rows through getViewType.
 */
public abstract class ShippingViewModel {
    public final String id;
    public final String name;
    public final boolean isSelected;

    protected ShippingViewModel(String id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public abstract int getViewType();
}
