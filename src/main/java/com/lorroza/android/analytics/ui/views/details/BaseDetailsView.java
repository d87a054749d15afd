/*
 * Base class for detail screens built on a CoordinatorLayout. It owns the shared error, empty and
 * swipe-refresh loading views and their fades, and it reports window visibility to the subclass's
 * presenter. A subclass must call bind with its views during construction, before any render
 * method runs, because the show and hide methods use those views. Attaching pushes true into a
 * relay and detaching pushes false, and distinctUntilChanged drops repeated values before they
 * reach onViewVisibilityChanged. Detaching clears the subscription, and the next attach creates it
 * again.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.util.SnackbarUtilsKt;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDetailsView extends CoordinatorLayout {

    private static final Logger LOG = new Logger(BaseDetailsView.class);
    /**
     * This is the fade length in milliseconds for every state view, and subclasses use it for
     * their own fades.
     */
    protected static final int ANIM_DURATION = 200;
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected View errorView;
    protected View emptyView;
    SwipeRefreshLayout refresherLayout;
    /**
     * A PublishRelay has no terminal state, so it keeps accepting values after its subscribers are
     * disposed and can be subscribed to again.
     */
    private PublishRelay<Boolean> visibilityObservingRelay = PublishRelay.create();
    /**
     * This reference is kept on its own so that onAttachedToWindow can tell whether a detach has
     * disposed the subscription.
     */
    private Disposable visibilityDisposable;

    public BaseDetailsView(Context context) {
        super(context);
    }

    public BaseDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void bind(View errorView, View emptyView, SwipeRefreshLayout refresherLayout) {
        this.errorView = errorView;
        this.emptyView = emptyView;
        this.refresherLayout = refresherLayout;
        subscribeToVisibilityChanges();
    }

    private void subscribeToVisibilityChanges() {
        // distinctUntilChanged keeps its state per subscription. After a new subscription is made,
        // the first value goes through even if it equals the last value sent before the detach.
        compositeDisposable.add(visibilityDisposable = visibilityObservingRelay.distinctUntilChanged().subscribe((it) -> {
            getPresenter().onViewVisibilityChanged(it);
        }));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The value is null if bind was never called, so nothing is subscribed then. On the first
        // attach after bind the subscription is still live, so it is not made twice.
        if (visibilityDisposable != null && visibilityDisposable.isDisposed()) {
            subscribeToVisibilityChanges();
        }
        visibilityObservingRelay.accept(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // false is sent before the clear so the presenter still gets the hidden signal.
        visibilityObservingRelay.accept(false);
        // clear disposes the subscriptions but leaves the container usable, unlike dispose, so the
        // add made when the view is attached again still works.
        compositeDisposable.clear();
    }

    public void renderError() {
        refresherLayout.setRefreshing(false);
        showErrorView();
    }

    public void renderLoading() {
        // The call is skipped when the spinner is already showing, so repeated loading calls leave
        // it as it is.
        if (!refresherLayout.isRefreshing()) {
            refresherLayout.setRefreshing(true);
        }
    }

    /**
     * Subclasses call this at the start of each render so that earlier states do not stay under
     * new content.
     */
    protected void resetViews() {
        hideLoadingView();
        hideErrorView();
        hideEmptyView();
    }

    /**
     * Visibility is set before the fade-in so the change in alpha can be seen.
     */
    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        errorView.animate().alpha(1.0F).setDuration(ANIM_DURATION).start();
    }

    private void hideErrorView() {
        // The view is hidden only after the 200 ms fade, so the fade stays visible. The end action
        // runs only if the fade finishes normally.
        errorView.animate().alpha(0.0F).setDuration(ANIM_DURATION)
                .withEndAction(() -> errorView.setVisibility(View.GONE)).start();
    }

    protected void hideLoadingView() {
        refresherLayout.setRefreshing(false);
    }

    public void renderEmpty() {
        // The empty state ends any loading spinner before it appears.
        hideLoadingView();
        // Cancel out any existing animation
        Animation currentAnim = emptyView.getAnimation();
        if (currentAnim != null) {
            currentAnim.cancel();
        }
        // Setting the view to VISIBLE before the fade-in makes the rising alpha visible.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.animate().alpha(1.0F).setDuration(ANIM_DURATION).start();
    }

    private void hideEmptyView() {
        // The fade-out only runs when the view is showing, so an empty view that is already hidden
        // is not animated again.
        if (emptyView.getVisibility() == VISIBLE) {
            emptyView.animate()
                    .alpha(0.0F)
                    .setDuration(ANIM_DURATION)
                    .withEndAction(() -> {
                        emptyView.setVisibility(View.GONE);
                    })
                    .start();
        }
    }

    protected void showTimestampSnackbar(String timestamp) {
        // The timestamp is passed as given; subclasses call this only when it is not null.
        SnackbarUtilsKt.showCacheSnackbar(this, timestamp);
    }

    /**
     * The visibility subscription calls this, so once bind has run it has to return a presenter
     * that is not null.
     */
    protected abstract BaseDataPresenter getPresenter();
}
