/*
 * Lets a presenter pass invoice HTML to the print screen and hide its loading view.
 */
package com.lorroza.android.commerce.ui.view.presenter.order;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;

public interface OrderPrintView extends MvpView {

    void showInvoice(String invoiceHtml);

    void hideLoadingView();

}
