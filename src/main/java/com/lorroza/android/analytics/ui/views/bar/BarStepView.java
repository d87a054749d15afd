/*
 * Shows one labeled bar row: a label, a BarView drawn horizontally, and a value text placed just
 * past the bar's end. The layout is either a detail or a card variant, chosen from the isDetail
 * XML attribute or from the boolean constructor. Both variants are mapped onto the same fields, so
 * the rest of the class does not depend on which one was used. Callers call render first, then
 * either runAnimation or skipAnimation. render hides the value and resets the bar, and the bar
 * length is supplied later, once widths are measured.
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.BarCardStepBinding;
import com.lorroza.android.analytics.databinding.BarDetailStepBinding;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.commons.util.Logger;

public class BarStepView extends RelativeLayout {

    private static final Logger LOG = new Logger(BarStepView.class);
    /**
     * A bar no wider than this many pixels leaves the value text unshifted.
     */
    private static final int MIN_PIXELS = 1;
    protected View barWrapper;
    protected TextView label;
    protected TextView value;
    protected BarView barView;
    protected BarCardStepBinding cardBinding;
    protected BarDetailStepBinding detailBinding;

    public BarStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BarStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BarStepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public BarStepView(Context context) {
        super(context);
        init(context, null);
    }

    public BarStepView(Context context, boolean isDetail) {
        super(context);
        init(context, isDetail);
    }

    /**
     * Reads isDetail from XML and defaults to false when no attributes are given; the TypedArray
     * is recycled in finally even if reading fails.
     */
    private void init(Context context, AttributeSet attrs) {
        boolean isDetail = false;
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.BarStepView,
                    0, 0);
            try {
                isDetail = typedArray.getBoolean(R.styleable.BarStepView_isDetail, false);
            } finally {
                typedArray.recycle();
            }
        }
        init(context, isDetail);
    }

    private void init(Context context, boolean isDetail) {
        if (isDetail) {
            detailBinding = BarDetailStepBinding.inflate(LayoutInflater.from(context), this);
            barView = detailBinding.bar;
            barWrapper = detailBinding.barWrapper;
            label = detailBinding.label;
            value = detailBinding.value;
        } else {
            cardBinding = BarCardStepBinding.inflate(LayoutInflater.from(context), this);
            barView = cardBinding.bar;
            barWrapper = cardBinding.barWrapper;
            label = cardBinding.label;
            value = cardBinding.value;
        }
        barView.setHorizontal(true);
    }

    public void render(BarStepItemViewModel viewModel) {
        barView.reset();
        // The value starts transparent, so it only appears through runAnimation or skipAnimation.
        value.setAlpha(0f);
        label.setText(viewModel.getLabel());
        value.setText(viewModel.getValueText());
        setUpWidths(viewModel);
    }

    public void runAnimation(int animDuration, int startDelay) {
        barView.playEntryAnimation(animDuration);
        value.setAlpha(0f);
        value.animate()
                .alpha(1f)
                .setDuration(animDuration)
                .setStartDelay(startDelay)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    public void skipAnimation() {
        barView.skipAnimations();
        value.setAlpha(1f);
    }

    private void setUpWidths(BarStepItemViewModel viewModel) {
        // Runs through UIUtils.setOnPreDrawObserver on the value view, because the wrapper and
        // value widths read here are only non-zero after layout.
        UIUtils.setOnPreDrawObserver(value, () -> {
            final float percentage;
            if (viewModel.getFillPercentage() != null) {
                percentage = viewModel.getFillPercentage();
            } else {
                percentage = 0f;
            }

            final float padding = getResources().getDimension(R.dimen.bar_value_margin);
            // Bar space is what the wrapper leaves after the value text and its margin, for
            // example 300 - 50 - 8 = 242 px.
            final int maxWidth = (int) (barWrapper.getWidth() - value.getWidth() - padding);

            barView.render(percentage, maxWidth);

            // Uses the final fill, not the animated one, so the value sits at the bar's end point
            // while the bar grows. Continuing the example, a fill of 0.5 gives a 121 px bar and
            // moves the value right by 121 + 8 = 129 px; a null fill counts as 0 and leaves it in
            // place.
            final float barWidth = maxWidth * percentage;
            float transitionAmount = 0;
            if (barWidth > MIN_PIXELS) {
                transitionAmount = barWidth + padding;
            }
            value.setTranslationX(transitionAmount);

        });
    }
}
