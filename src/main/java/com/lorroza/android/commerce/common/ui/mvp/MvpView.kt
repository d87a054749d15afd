package com.lorroza.android.commerce.common.ui.mvp

/**
 * P ties each view to one presenter type, set through presenter.
 */
interface MvpView<P : MvpPresenter> {
  /** Get/set the presenter for this [MvpView] */
  var presenter: P
}
