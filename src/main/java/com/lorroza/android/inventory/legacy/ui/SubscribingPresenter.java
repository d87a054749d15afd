/*
 * Tracks the Rx subscriptions a presenter makes and disposes all of them when deactivate runs;
 * activate does nothing here.
 */
package com.lorroza.android.inventory.legacy.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorroza.android.commerce.common.extensions.rx.DisposableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class SubscribingPresenter<V extends MvpView> extends MvpBasePresenter<V> implements ScopedPresenter {

    @Nullable
    private CompositeDisposable subscriptions;

    @Override
    public void deactivate() {
        unSubscribe();
    }

    protected void addSubscription(@NonNull final Disposable subscription) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new container
        // is made on first use and after deactivate.
        if (subscriptions == null || subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscription);
    }

    private void unSubscribe() {
        DisposableKt.disposeSafely(subscriptions);
        subscriptions  = null;
    }

    @Override
    public void activate() {
    }

}
