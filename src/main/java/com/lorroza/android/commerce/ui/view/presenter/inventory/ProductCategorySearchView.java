/*
 * Callbacks for the product category search screen: render categories, toggle the progress
 * indicator, or show an offline view.
 */
package com.lorroza.android.commerce.ui.view.presenter.inventory;

import androidx.annotation.StringRes;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.inventory.ProductCategoryViewModel;

import java.util.List;

public interface ProductCategorySearchView extends MvpView {
    void renderCategories(List<ProductCategoryViewModel> categories);

    void hideProgressView();

    void showProgressView();

    /**
     * Title, message and action label are passed as string resource ids.
     */
    void showNoInternetConnectionView(@StringRes int title, @StringRes int message, @StringRes int actionLabel);
}
