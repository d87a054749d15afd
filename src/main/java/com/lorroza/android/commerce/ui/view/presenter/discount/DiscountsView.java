/*
 * Callbacks for the discount list screen: show discounts or an empty view, confirm a deletion,
 * flag an invalid discount, end pull-to-refresh, and offer an offline view.
 */
package com.lorroza.android.commerce.ui.view.presenter.discount;

import androidx.annotation.StringRes;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountViewModel;
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountsViewModel;

public interface DiscountsView extends MvpView {

    void showDiscountDeletedSuccessfulMessage(@StringRes int message);

    void showDiscountInvalidDialog(DiscountViewModel discount);

    void showDiscounts(DiscountsViewModel discounts);

    void showDiscountsEmptyView();

    void hideDiscountEmptyView();

    void setPullToRefreshMasterComplete();

    void showProgressView();

    void hideProgressView();

    /**
     * Footer progress has its own show and hide pair, separate from the full-screen progress view.
     */
    void showFooterProgressView();

    void hideFooterProgressView();

    void showNoInternetConnectionView(@StringRes int title, @StringRes int message, @StringRes int actionName);
}
