/*
 * View contract that renders a no-permission view model and shows or dismisses a progress
 * indicator.
 */
package com.lorroza.android.commerce.ui.view.presenter;

import com.lorroza.android.commerce.ui.viewmodel.NoPermissionViewModel;

public interface NoPermissionAvailableView extends MvpView {
    void render(NoPermissionViewModel noPermissionViewModel);

    void showProgress();

    void dismissProgress();
}
