package com.lorroza.android.commerce.ui.view.presenter.order;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;

/**
 * Interface for showing and hiding progress on the last pending order view.
 */
public interface LastPendingOrderView extends MvpView {

  /**
   * Shows the progress indicator.
   */
  void showProgress();

  /**
   * Hides the progress indicator.
   */
  void hideProgress();

}
