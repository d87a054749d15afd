/*
 * Holds the presenter's view only through a WeakReference, so an attached view can be
 * garbage-collected without detachView(). Every accessor therefore treats both a null reference
 * and a cleared one as no view.
 */
package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

  private static final Logger LOG = new Logger(MvpBasePresenter.class);

  private WeakReference<V> view;

  // Our weak reference to the View, but guarded
  public V getView() {
    return view == null ? null : view.get();
  }

  public boolean isViewAttached() {
    return view != null && view.get() != null;
  }

  @Override
  public void attachView(V view) {
    this.view = new WeakReference<>(view);
  }

  @Override
  public void detachView() {
    if (view != null) {
      view.clear();
      view = null;
    }
  }

  /**
   * Runs the callback only while a view is still reachable. Any Exception the callback throws is
   * logged, not rethrown, so a failing view update cannot reach the caller.
   */
  protected void doIfViewNotNull(final Consumer<V> whenViewNotNull) {
    V view = getNullableView();
    if (view != null) {
      try {
        whenViewNotNull.accept(view);
      } catch (Exception e) {
        LOG.error("Error calling doIfViewNotNull()", e);
      }
    }
  }

  protected V getNullableView() {
    return view == null ? null : view.get();
  }
}
