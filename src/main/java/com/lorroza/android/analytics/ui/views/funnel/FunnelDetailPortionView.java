/*
 * Shows one horizontal funnel row: a step label, an animated bar, a fading total, and when the
 * portion has a transition, an animated transition shape with a fading percentage. render starts
 * all of these animations itself, using the delay the caller passes. It also hands the value
 * container's measured width to the listener once layout reports it. The parent gathers these
 * widths and calls setValueWidth on every row so the value columns line up.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorroza.android.analytics.databinding.ViewFunnelPortionBinding;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class FunnelDetailPortionView extends RelativeLayout {

    /**
     * Text fades start 180 ms after the same row's bar, so with delay 100 the total begins to
     * appear at 280 ms.
     */
    private static final int FADE_DELAY = 180;
    /**
     * Length in milliseconds of the bar and transition growth.
     */
    private static final int ANIM_DURATION = 500;

    public FunnelDetailPortionView(Context context) {
        super(context);
        init(context);
    }

    public FunnelDetailPortionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunnelDetailPortionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected ViewFunnelPortionBinding binding;

    public void init(Context context) {
        // Inflated with this view as parent; both shapes are set to horizontal here, before any
        // render or animation reads the flag.
        binding = ViewFunnelPortionBinding.inflate(LayoutInflater.from(context), this);
        binding.bar.setHorizontal(true);
        binding.transition.setHorizontal(true);
    }

    public void render(FunnelDetailViewModel.FunnelPortion portion,
            int delay,
            FunnelDetailView.OnFunnelLayoutListener listener) {

        FunnelStepViewModel step = portion.getStep();
        FunnelTransitionViewModel transition = portion.getTransition();

        // The callback given here sends the value container's measured width to the listener,
        // which the parent uses to find the widest column.
        UIUtils.setOnGlobalLayoutObserver(binding.valueContainer,
                () -> listener.onFunnelLayout(binding.valueContainer.getMeasuredWidth()));

        binding.label.setText(step.getLabel());

        binding.value.setText(step.getTotal());
        // Alpha is set to 0 first so the fade always starts from invisible, even if this row was
        // shown before.
        binding.value.setAlpha(0f);
        binding.value.animate().alpha(1f).setStartDelay(delay + FADE_DELAY).start();

        binding.bar.render(step.getPercentage());
        final ValueAnimator barAnim = binding.bar.getEntryAnimation().setDuration(ANIM_DURATION);
        // The bar and transition start at delay, and the texts start FADE_DELAY after that.
        barAnim.setStartDelay(delay);
        barAnim.start();

        // A null transition leaves the transition shape and percentage text as they were.
        if (transition != null) {
            binding.transition.render(transition.getStartPercentage(),
                    transition.getEndPercentage());
            final ValueAnimator transAnim = binding.transition.getEntryAnimation()
                    .setDuration(ANIM_DURATION);
            transAnim.setStartDelay(delay);
            transAnim.start();

            binding.percentage.setText(transition.getPercentageLabel());
            binding.percentage.setAlpha(0f);
            binding.percentage.animate().alpha(1f).setStartDelay(delay + FADE_DELAY).start();
        }
    }

    /**
     * Gives the value container a fixed pixel width; the cast assumes its layout params are
     * LinearLayout ones.
     */
    public void setValueWidth(int width) {
        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) binding.valueContainer.getLayoutParams();
        lp.width = width;
        binding.valueContainer.setLayoutParams(lp);
        requestLayout();
    }
}
