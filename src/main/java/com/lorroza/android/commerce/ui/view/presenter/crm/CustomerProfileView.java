/*
 * Customer profile view contract: it renders customer details and the pending orders count, and
 * shows or hides a progress view.
 */
package com.lorroza.android.commerce.ui.view.presenter.crm;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerDetailsViewModel;

public interface CustomerProfileView extends MvpView {

    void renderCustomer(CustomerDetailsViewModel customerDetailsViewModel);

    void renderCustomerPendingOrders(int pendingOrdersCount);

    void showProgressView();

    void hideProgressView();

}
