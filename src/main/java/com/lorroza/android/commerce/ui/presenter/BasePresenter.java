package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;

/**
 * Base of the subscribing presenters. Holds the bridge through which presenters report
 * permission and auth failures to the screen that handles them.
 */
public abstract class BasePresenter<V extends MvpView> extends SubscribingPresenter<V> {

  protected final ApplicationPermissionErrorBridge permissionBridge;

  protected BasePresenter(ApplicationPermissionErrorBridge permissionBridge) {
    this.permissionBridge = permissionBridge;
  }
}
