/*
 * Collects Rx subscriptions in a lazily created CompositeDisposable and disposes them all when
 * deactivate() is called. activate() does nothing here.
 */
package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.core.extensions.DisposableExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class SubscribingPresenter<V extends MvpView> extends MvpBasePresenter<V> implements ScopedPresenter {

  private CompositeDisposable subscriptions;

  @Override
  public void activate() {
  }

  @Override
  public void deactivate() {
    unSubscribe();
  }


  /**
   * Recreates the container when it is null or already disposed, because a disposed
   * CompositeDisposable disposes anything added to it at once. Subscriptions added after
   * deactivate() therefore stay live.
   */
  protected void addSubscription(final Disposable subscription) {
    if (subscriptions == null || subscriptions.isDisposed()) {
      subscriptions = new CompositeDisposable();
    }

    subscriptions.add(subscription);
  }

  private void unSubscribe() {
    DisposableExtensionsKt.disposeSafely(subscriptions);
    subscriptions = null;
  }
}
