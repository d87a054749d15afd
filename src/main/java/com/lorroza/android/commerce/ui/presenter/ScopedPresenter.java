/*
 * A pair of lifecycle hooks, activate() then deactivate(), for presenters tied to a scope.
 */
package com.lorroza.android.commerce.ui.presenter;

public interface ScopedPresenter {
  void activate();

  void deactivate();
}
