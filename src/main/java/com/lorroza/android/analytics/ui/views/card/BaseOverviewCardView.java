/*
 * Provides the shared state handling for overview cards: loading, error, empty and data views, a
 * refresh footer, and an animated height. A subclass inflates its layout and calls bind with its
 * parts, which also sets the elevation, the click listener and the visibility subscription; the
 * subclass supplies getPresenter, render and onCardClicked. Presenters call renderLoading,
 * renderError, renderEmpty or renderViewModel, and renderViewModel skips models equal to the last
 * one and otherwise calls render and resizes the card. Attach, detach and window-focus events feed
 * one relay whose distinct values go to the presenter.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.LayoutCardEmptyBinding;
import com.lorroza.android.analytics.databinding.LayoutCardErrorBinding;
import com.lorroza.android.analytics.databinding.LayoutCardFooterBinding;
import com.lorroza.android.analytics.databinding.LayoutCardLoadingBinding;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.commons.util.Logger;

import javax.inject.Inject;

public abstract class BaseOverviewCardView<V extends ViewModel> extends CardView implements BaseView {

    private static final Logger LOG = new Logger(BaseOverviewCardView.class);

    private static final int FOOTER_FADE_DURATION = 70;

    protected static final long ANIM_DURATION = 200L;

    @Inject protected ActionRouter actionRouter;

    /**
     * Either may be null, since subclasses pass null for the subtitle when their layout has none;
     * the subtitle use here is null-checked.
     */
    protected TextView cardTitle, cardSubtitle;

    protected LayoutCardEmptyBinding cardEmptyBinding;
    protected LayoutCardErrorBinding cardErrorBinding;
    protected LayoutCardLoadingBinding cardLoadingBinding;
    protected LayoutCardFooterBinding cardFooterBinding;

    /**
     * The last model drawn. renderViewModel compares against it to skip redundant renders, and
     * renderError sets it to null so the next model redraws.
     */
    protected V viewModel;
    /**
     * Read by subclasses when drawing. Loading, error and empty set it to true so the next data
     * render animates.
     */
    protected boolean shouldAnimate = true;
    /**
     * Carries visibility booleans from attach, detach and focus events. As a PublishRelay it keeps
     * nothing for later subscribers, so events sent before bind are not delivered.
     */
    private PublishRelay<Boolean> visibilityObservingRelay = PublishRelay.create();

    protected abstract BaseDataPresenter getPresenter();

    protected abstract void render(V model);

    protected abstract void onCardClicked();

    public BaseOverviewCardView(Context context) {
        super(context);
    }

    public BaseOverviewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseOverviewCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void bind(TextView cardTitle, TextView cardSubtitle, LayoutCardEmptyBinding emptyBinding,
                        LayoutCardLoadingBinding loadingBinding, LayoutCardErrorBinding errorBinding,
                        LayoutCardFooterBinding footerBinding) {

        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        cardEmptyBinding = emptyBinding;
        cardLoadingBinding = loadingBinding;
        cardErrorBinding = errorBinding;
        cardFooterBinding = footerBinding;

        // Elevation comes from the theme's cardViewElevation attribute, resolved to a dimension
        // resource and converted to pixels.
        int styleResId = UIUtils.getStyleResId(getContext(), R.attr.cardViewElevation);
        int elevation = getResources().getDimensionPixelSize(styleResId);
        setElevation(elevation);

        // Subscribing here ties the relay to the bind call. getPresenter is read on each emission,
        // not at subscribe time.
        subscribeToVisibilityChanges();

        setOnClickListener(v -> onCardClicked());
    }

    private void subscribeToVisibilityChanges() {
        // distinctUntilChanged forwards only changes. Attach (true) followed by focus gained
        // (true) reaches the presenter once, and a later focus loss (false) reaches it again.
        visibilityObservingRelay
                .distinctUntilChanged()
                .subscribe(visibility -> getPresenter().onViewVisibilityChanged(visibility));
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        visibilityObservingRelay.accept(hasWindowFocus);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        visibilityObservingRelay.accept(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        visibilityObservingRelay.accept(false);
    }

    public void renderError() {
        shouldAnimate = true;
        // Dropped so a model equal to the last one still renders after the error.
        viewModel = null;
        hideLoadingView();
        hideEmptyView();
        showErrorView();
        hideFooter();
        resetHeight();
    }

    public void renderLoading() {
        shouldAnimate = true;
        showLoadingView();
    }

    public void renderViewModel(V viewModel) {
        hideLoadingView();
        // viewModel must not be null here, since equals is called on it. An equal model leaves the
        // card as it is, apart from hiding the loading view.
        if (!viewModel.equals(this.viewModel)) {
            resetViews();
            // Hidden at once rather than after the fade started by resetViews, so they don't
            // overlap the new content.
            cardLoadingBinding.cardLoading.setVisibility(GONE);
            cardErrorBinding.cardError.setVisibility(GONE);
            this.viewModel = viewModel;
            render(viewModel);
            resetHeight();
        }

        if (cardSubtitle != null) {
            cardSubtitle.setPaintFlags(cardSubtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public void renderNoPermission() {}

    protected void resetViews() {
        hideLoadingView();
        hideErrorView();
        hideEmptyView();
    }

    private void showErrorView() {
        cardErrorBinding.cardError.setVisibility(VISIBLE);
        cardErrorBinding.cardError.animate().alpha(1f).setDuration(ANIM_DURATION).start();
    }

    /**
     * Fades out, then goes GONE only when the fade ends. The empty view, by contrast, is hidden at
     * once.
     */
    private void hideErrorView() {
        cardErrorBinding.cardError.animate().alpha(0).setDuration(ANIM_DURATION)
                .withEndAction(() -> cardErrorBinding.cardError.setVisibility(GONE))
                .start();
    }

    private void showLoadingView() {
        cardLoadingBinding.cardLoading.setVisibility(VISIBLE);
        cardLoadingBinding.cardLoading.animate().alpha(1f).setDuration(ANIM_DURATION).start();
    }

    protected void hideLoadingView() {
        cardLoadingBinding.cardLoading.animate().alpha(0).setDuration(ANIM_DURATION)
                .withEndAction(() -> cardLoadingBinding.cardLoading.setVisibility(GONE))
                .start();
    }

    public void renderEmpty() {
        hideLoadingView();
        hideErrorView();
        shouldAnimate = true;
        cardEmptyBinding.cardEmptyMessage.setText(R.string.no_data);
        cardEmptyBinding.cardEmpty.setVisibility(VISIBLE);
        cardEmptyBinding.cardEmpty.animate().alpha(1f).setDuration(ANIM_DURATION).start();
    }

    protected void showFooter(String timestamp) {
        cardFooterBinding.footerText.setText(getContext().getString(R.string.last_refreshed, timestamp));
        UIUtils.fade(cardFooterBinding.footerContainer, true, FOOTER_FADE_DURATION);
    }

    protected void hideFooter() {
        // Guarded so it can run before bind has set the footer binding.
        if (cardFooterBinding != null) {
            cardFooterBinding.footerContainer.setVisibility(GONE);
        }
    }

    private void hideEmptyView() {
        cardEmptyBinding.cardEmpty.setAlpha(0);
        cardEmptyBinding.cardEmpty.setVisibility(GONE);
    }

    /**
     * Measures the card's content and animates its height from the current height to the measured one.
     */
    protected void resetHeight() {
        // Read before measure, which overwrites the measured height.
        int preHeight = getMeasuredHeight();

        // An unspecified height, with the current width as an upper bound, gives the content's
        // natural height.
        int wrapContentHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);

        measure(widthSpec, wrapContentHeightSpec);

        int desiredPostHeight = getMeasuredHeight();
        ValueAnimator anim = ValueAnimator.ofInt(preHeight, desiredPostHeight);

        LOG.debug("preHeight=" + preHeight);
        LOG.debug("desiredPostHeight=" + desiredPostHeight);

        anim.addUpdateListener(valueAnimator -> {
            int animatedValue = (int) valueAnimator.getAnimatedValue();
            // The cast requires the card to sit directly in a RecyclerView; layout params from
            // other parents would throw ClassCastException here.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) getLayoutParams();
            layoutParams.height = animatedValue;
            setLayoutParams(layoutParams);
        });

        // Example: a card measured at 400 px that now needs 250 px shrinks through intermediate
        // heights to 250 px over 300 ms.
        anim.setDuration(300);
        anim.start();
    }
}
