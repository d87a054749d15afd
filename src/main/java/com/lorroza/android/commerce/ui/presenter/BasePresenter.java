package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

/**
 * Base of the subscribing presenters. Holds the bridge through which presenters report
 * permission and auth failures to the screen that handles them.
 */
public abstract class BasePresenter<V extends MvpView> extends SubscribingPresenter<V> {

  protected final ApplicationPermissionErrorBridge permissionBridge;

  protected BasePresenter(ApplicationPermissionErrorBridge permissionBridge) {
    this.permissionBridge = permissionBridge;
  }

  /**
   * The shared error handler: auth and API permission failures go to the permission bridge only;
   * any other failure shows the server error message if a view is attached.
   */
  protected void responseError(Throwable throwable) {
    if (throwable instanceof SquarespaceAuthException || throwable instanceof ApiPermissionException) {
      permissionBridge.sendPermissionError(throwable);
    } else if (isViewAttached()) {
      getView().showErrorMessage(R.string.sqsp_server_error_message);
    }
  }
}
