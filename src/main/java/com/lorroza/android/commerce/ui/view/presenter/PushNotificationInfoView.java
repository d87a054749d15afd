/*
 * View contract whose only own operation moves the user to the main navigation.
 */
package com.lorroza.android.commerce.ui.view.presenter;

public interface PushNotificationInfoView extends MvpView {

    void showMainNavigation();
}
