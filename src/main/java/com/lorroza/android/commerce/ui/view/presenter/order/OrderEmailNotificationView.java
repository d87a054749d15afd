package com.lorroza.android.commerce.ui.view.presenter.order;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;

/**
 * A view that renders an email notification of an order
 */
public interface OrderEmailNotificationView extends MvpView {
}
