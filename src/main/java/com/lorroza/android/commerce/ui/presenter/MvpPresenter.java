/*
 * Contract for binding a presenter to a view and releasing that binding.
 */
package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;

public interface MvpPresenter<V extends MvpView> {
  void attachView(V view);
  void detachView();
}
