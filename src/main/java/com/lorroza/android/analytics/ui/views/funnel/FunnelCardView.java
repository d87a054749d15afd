/*
 * Lays out a fixed four-step funnel card from an inflated binding: four bars with their labels and
 * totals, plus three transition shapes with their percentage texts. renderViewModel first ends any
 * entry animation still running. It then resets each bar and transition and fills it from the view
 * model by index. Finally it either plays a cascaded entry animation or jumps every shape to its
 * finished state. In the cascade each step starts one CASCADE_DELAY after the step before it, so
 * the steps fill one after another in index order.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.databinding.ViewFunnelBarBinding;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;

import java.util.Arrays;
import java.util.List;

public class FunnelCardView extends RelativeLayout {

    /**
     * Duration in milliseconds given to each bar and transition animator; the alpha fades keep the
     * animator default.
     */
    private static final int BASE_DURATION = 350;
    /**
     * Extra start delay in milliseconds per step: step n (counting from 1) starts (n - 1) * 80 ms
     * after the first, so step 4 begins at 240 ms.
     */
    private static final int CASCADE_DELAY = 80;
    private final Interpolator interpolator = new DecelerateInterpolator();
    /**
     * The set started by the last runAnimations call, kept so that a later render can end it
     * first.
     */
    private AnimatorSet entryAnimatorSet;

    protected ViewFunnelBarBinding binding;
    /**
     * Bars, transitions and their text views sit in lists so that list position i matches view
     * model position i.
     */
    List<FunnelBarView> bars;
    List<FunnelTransitionView> transitionViews;

    List<TextView> labels;
    List<TextView> values;
    List<TextView> percentages;

    public FunnelCardView(Context context) {
        super(context);
        init(context);
    }

    public FunnelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunnelCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Attaches the inflated layout to this view, so the binding's views become children of the
        // card.
        binding = ViewFunnelBarBinding.inflate(LayoutInflater.from(context), this, true);

        // These lists hold four steps and three transitions; renderViewModel indexes them
        // directly, so a view model with more items would throw IndexOutOfBoundsException.
        bars = Arrays.asList(binding.step1, binding.step2, binding.step3, binding.step4);

        labels =
                Arrays.asList(binding.label1, binding.label2, binding.label3, binding.label4);

        values = Arrays.asList(binding.value1, binding.value2, binding.value3, binding.value4);

        transitionViews =
                Arrays.asList(binding.transition1, binding.transition2, binding.transition3);

        percentages = Arrays.asList(binding.transitionLabel1,
                binding.transitionLabel2,
                binding.transitionLabel3);
    }

    public void renderViewModel(final FunnelCardViewModel viewModel, boolean animate) {
        // Ending rather than cancelling jumps the old animators to their final values before the
        // new data is written, so old progress does not carry into the new render.
        if (entryAnimatorSet != null) {
            entryAnimatorSet.end();
            entryAnimatorSet = null;
        }
        List<FunnelStepViewModel> steps = viewModel.getFunnelSteps();
        List<FunnelTransitionViewModel> transitions = viewModel.getFunnelTransitions();

        for (int i = 0; i < steps.size(); i++) {
            FunnelStepViewModel step = steps.get(i);
            FunnelBarView view = bars.get(i);

            // reset before render puts progress back to 0, so each bar starts empty before the
            // animation or skip sets its progress.
            view.reset();
            view.render(step.getPercentage());

            TextView label = labels.get(i);
            label.setText(step.getLabel());

            TextView value = values.get(i);
            value.setText(step.getTotal());
        }

        for (int i = 0; i < transitions.size(); i++) {
            FunnelTransitionViewModel transition = transitions.get(i);
            FunnelTransitionView view = transitionViews.get(i);

            view.reset();
            view.render(transition.getStartPercentage(), transition.getEndPercentage());

            TextView percentage = percentages.get(i);
            percentage.setText(transition.getPercentageLabel());
        }

        // Either branch brings the bars to full progress; animate only chooses whether they grow
        // over time or show at once.
        if (animate) {
            runAnimations();
        } else {
            skipAnimations();
        }
    }

    private void runAnimations() {
        // Totals and percentage texts are hidden so their fades start from invisible; the step
        // labels stay visible the whole time.
        Stream.of(values).forEach(v -> v.setAlpha(0f));
        Stream.of(percentages).forEach(v -> v.setAlpha(0f));

        // The first step has no start delay; each getEntryAnimation call builds a fresh animator
        // bound to that bar or shape.
        final ValueAnimator barAnim1 = bars.get(0).getEntryAnimation()
                .setDuration(BASE_DURATION);
        final ValueAnimator transitionAnim1 = transitionViews.get(0).getEntryAnimation()
                .setDuration(BASE_DURATION);
        final ObjectAnimator valueAnim1 =
                ObjectAnimator.ofFloat(binding.value1, "alpha", 0, 1);
        final ObjectAnimator labelAnim1 =
                ObjectAnimator.ofFloat(binding.transitionLabel1, "alpha", 0, 1);

        final ValueAnimator barAnim2 = bars.get(1).getEntryAnimation()
                .setDuration(BASE_DURATION);
        final ValueAnimator transitionAnim2 = transitionViews.get(1).getEntryAnimation()
                .setDuration(BASE_DURATION);
        final ObjectAnimator valueAnim2 = ObjectAnimator.ofFloat(binding.value2, "alpha", 0, 1);
        final ObjectAnimator labelAnim2 =
                ObjectAnimator.ofFloat(binding.transitionLabel2, "alpha", 0, 1);

        // Second step: the same animators as the first, offset by one CASCADE_DELAY, 80 ms.
        barAnim2.setStartDelay(CASCADE_DELAY);
        transitionAnim2.setStartDelay(CASCADE_DELAY);
        valueAnim2.setStartDelay(CASCADE_DELAY);
        labelAnim2.setStartDelay(CASCADE_DELAY);

        final ValueAnimator barAnim3 = bars.get(2).getEntryAnimation()
                .setDuration(BASE_DURATION * 1);
        final ValueAnimator transitionAnim3 = transitionViews.get(2).getEntryAnimation()
                .setDuration(BASE_DURATION);
        barAnim3.setStartDelay(2 * CASCADE_DELAY);
        transitionAnim3.setStartDelay(2 * CASCADE_DELAY);

        final ObjectAnimator valueAnim3 = ObjectAnimator.ofFloat(binding.value3, "alpha", 0, 1);
        final ObjectAnimator labelAnim3 = ObjectAnimator.ofFloat(binding.transitionLabel3, "alpha",
                0, 1);

        barAnim3.setStartDelay(2 * CASCADE_DELAY);
        transitionAnim3.setStartDelay(2 * CASCADE_DELAY);
        valueAnim3.setStartDelay(2 * CASCADE_DELAY);
        labelAnim3.setStartDelay(2 * CASCADE_DELAY);

        // The last step has no transition after it, so only its bar and total animate, starting at
        // 3 * 80 = 240 ms.
        final ValueAnimator barAnim4 = bars.get(3).getEntryAnimation()
                .setDuration(BASE_DURATION);
        final ObjectAnimator valueAnim4 = ObjectAnimator.ofFloat(binding.value4, "alpha", 0, 1);

        barAnim4.setStartDelay(3 * CASCADE_DELAY);
        valueAnim4.setStartDelay(3 * CASCADE_DELAY);

        List<Animator> allAnimators = Arrays.asList(barAnim1, barAnim2, barAnim3, barAnim4,
                transitionAnim1, transitionAnim2, transitionAnim3, valueAnim1, valueAnim2,
                valueAnim3, valueAnim4, labelAnim1, labelAnim2, labelAnim3);

        // One shared interpolator replaces the one each getEntryAnimation set, so every animator
        // eases the same way.
        Stream.of(allAnimators).forEach(anim -> anim.setInterpolator(interpolator));

        // playTogether starts all 14 animators at once; the cascade comes only from their separate
        // start delays.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(allAnimators);
        entryAnimatorSet = set;
        set.start();
    }

    /**
     * Sets every bar and transition straight to full progress without animating.
     */
    private void skipAnimations() {
        Stream.of(bars).forEach(b -> b.setAnimatedValue(1f));
        Stream.of(transitionViews).forEach(v -> v.setAnimatedValue(1f));
    }
}
