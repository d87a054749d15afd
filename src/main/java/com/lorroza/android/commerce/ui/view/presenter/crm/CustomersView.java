/*
 * Customer list view contract: it renders fetched customers and completes pull-to-refresh. It
 * toggles full-screen and footer progress and the empty view, shows messages given by resource id,
 * and scrolls to the top.
 */
package com.lorroza.android.commerce.ui.view.presenter.crm;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomersViewModel;

public interface CustomersView extends MvpView {

    void renderFetchedCustomers(CustomersViewModel customersViewModel);

    void setPullToRefreshMasterComplete();

    void showProgressView();

    void hideProgressView();

    void showFooterProgressView();

    void hideFooterProgressView();

    void setEmptyViewMessage(int messageResId);

    void showEmptyView();

    void hideEmptyView();

    void showNoInternetConnectionMessage(int messageResId);

    void scrollToTop();
}
