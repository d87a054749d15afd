/*
 * Callbacks for the discount shipping options screen: render the option list, switch empty and
 * progress states, and mark an option selected.
 */
package com.lorroza.android.commerce.ui.view.presenter.discount;

import androidx.annotation.StringRes;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingViewModel;

import java.util.List;

public interface DiscountShippingView extends MvpView {
    void renderShippingOptionList(List<ShippingViewModel> shippingViewModels);

    void hideEmptyView();

    void hideProgressView();

    void showEmptyView(@StringRes int emptyViewMessage);

    void showProgressView();

    /**
     * Takes the selection as a group position plus a child position, not as one flat index.
     */
    void shippingOptionSelected(int groupPosition, int childPosition);
}
