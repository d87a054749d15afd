/*
 * Callbacks a presenter uses on the discount product search screen: render fetched products,
 * toggle the progress indicator, or show an offline view.
 */
package com.lorroza.android.commerce.ui.view.presenter.discount;

import androidx.annotation.StringRes;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountProductViewModel;

import java.util.List;

public interface DiscountProductSearchView extends MvpView {

    void renderFetchedProducts(List<DiscountProductViewModel> products);

    void hideProgressView();

    void showProgressView();

    /**
     * Every argument is a string resource id, not literal text.
     */
    void showNoInternetConnectionView(@StringRes int title, @StringRes int message, @StringRes int actionLabel);
}
