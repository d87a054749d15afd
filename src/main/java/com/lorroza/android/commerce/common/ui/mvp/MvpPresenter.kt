package com.lorroza.android.commerce.common.ui.mvp

/**
 * stop has an empty default, so implementers only need start.
 */
interface MvpPresenter {

  /** Called when the hosting [MvpView] is ready for action. */
  fun start()
  /** Called when the hosting [MvpView] should prepare to leave the screen. */
  fun stop() {}
}
