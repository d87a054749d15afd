package com.lorroza.android.inventory.legacy.ui;

import androidx.annotation.Nullable;

import com.lorroza.android.commons.util.Logger;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

@SuppressWarnings({"unused", "WeakerAccess"})
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private static final Logger LOG = new Logger(MvpBasePresenter.class);

    // Held weakly so a presenter outliving its view does not keep it alive; a null field and a
    // cleared reference both mean detached.
    private WeakReference<V> view;

    @Nullable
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
        // Detaching when nothing is attached does nothing.
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    /**
     * Convenience method to run the lambda if the view is not null (and thus attached).
     * Any {@link Exception} will be logged and not rethrown.
     *
     * @param whenViewNotNull The lambda to run with the view
     */
    protected void doIfViewNotNull(final Consumer<V> whenViewNotNull) {
        // A view that has been collected counts as detached, so the lambda is skipped without any
        // log.
        V view = getNullableView();
        if (view == null) return;
        try {
            whenViewNotNull.accept(view);
        } catch (Exception e) {
            LOG.error("Error calling doIfViewNotNull()", e);
        }
    }

    @Nullable
    protected V getNullableView() {
        return view == null ? null : view.get();
    }
}
