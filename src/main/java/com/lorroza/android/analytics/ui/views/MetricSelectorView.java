/*
 * Shows metric tabs in a horizontal RecyclerView with a separate indicator view slid beneath the
 * selected tab. render passes the tab data and selected index to MetricsAdapter, then sizes the
 * indicator on the first render. With three or fewer tabs it splits the view's width evenly;
 * otherwise it waits for layout, scrolls the selected tab into view and copies that tab's left
 * edge and width. Taps come back through onMetricSelected, which reports the metric to the
 * registered Callbacks and animates the indicator. Scrolling the list shifts the indicator so it
 * stays under its tab.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.databinding.ViewMetricSelectorBinding;
import com.lorroza.android.analytics.ui.adapters.MetricsAdapter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

import java.util.List;

public class MetricSelectorView extends NestedScrollView implements MetricsAdapter.Callbacks {
    /**
     * Up to this many tabs share the width equally; with more tabs, each keeps its own width and
     * the list scrolls.
     */
    public static final int SCROLLABLE_LIMIT_CHILD_COUNT = 3;

    private final Interpolator tabIndicatorInterpolator = new AccelerateDecelerateInterpolator();

    ViewMetricSelectorBinding binding;

    private LinearLayoutManager layoutManager;
    private MetricsAdapter adapter;
    private DefaultItemAnimator animator;
    private Callbacks callbacks;

    /**
     * Set once the indicator has been sized, after which later renders skip sizing altogether.
     */
    private boolean tabWidthCalculated = false;

    public MetricSelectorView(Context context) {
        super(context);
        init(context);
    }

    public MetricSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = ViewMetricSelectorBinding.inflate(LayoutInflater.from(context), this);

        setHorizontalScrollBarEnabled(false);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tabBar.setLayoutManager(layoutManager);
        adapter = new MetricsAdapter(this);
        animator = new MetricSelectorItemAnimator();
        binding.tabBar.setItemAnimator(animator);
        binding.tabBar.setAdapter(adapter);
        // With nested scrolling off, the tab bar does not pass its scroll events to this enclosing
        // NestedScrollView.
        binding.tabBar.setNestedScrollingEnabled(false);
        binding.tabBar.addOnScrollListener(onScrollChangeListener());
        binding.tabBar.addItemDecoration(new MetricDivider(getContext()));
    }

    private RecyclerView.OnScrollListener onScrollChangeListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The indicator moves opposite to the list, e.g. scrolling by dx = 30 lowers its
                // translation by 30, so it stays under the same tab.
                binding.tabIndicator.setTranslationX(binding.tabIndicator.getTranslationX() - dx);
            }
        };
    }

    private void animateTabIndicator(View indicatorContainerView, int previousLeft, int newLeft) {
        // Duration is the square root of the distance in whole tab widths, times 300 ms. The
        // integer division drops fractions, so 500 px travelled with a tab 200 px wide gives
        // sqrt(2) * 300, about 424 ms, and any distance under one width gives 0.
        long duration = (long) (Math.sqrt((int) Math.abs(binding.tabIndicator.getTranslationX() - previousLeft) / indicatorContainerView.getWidth()) * 300);
        binding.tabIndicator.animate()
                .translationX(newLeft)
                .setInterpolator(tabIndicatorInterpolator)
                .setDuration(duration);
    }

    public void render(MetricSelectorViewModel viewModel, boolean shouldAnimate) {
        List<Boolean> isSelectedList = Stream.of(viewModel.getTabViewModels())
                .map(tab -> tab.getMetric() == viewModel.getSelectedMetric())
                .collect(Collectors.toList());
        // indexOf yields -1 when no tab's metric is the selected one.
        int selectPosition = isSelectedList.indexOf(true);
        adapter.setData(viewModel.getTabViewModels(), selectPosition, shouldAnimate);
        ensureProperWidth(viewModel.getTabViewModels().size(), selectPosition);
    }

    private void setScrollPosition(int position) {
        binding.tabBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // Scrolling runs only when the selected tab lies outside the visible range.
                if (position < firstVisible || position > lastVisible) {
                    // bring the selected tab into view
                    layoutManager.scrollToPositionWithOffset(position, -20);
                }

                View startView = layoutManager.findViewByPosition(position);

                // The listener stays attached and runs on each layout pass until the tab's view
                // exists, then removes itself.
                if (startView != null) {
                    binding.tabBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The indicator is lined up with the tab's left edge and width only after the
                    // tab has been laid out.
                    setTabIndicatorWidth(startView.getWidth());
                    binding.tabIndicator.setTranslationX(startView.getLeft());
                    tabWidthCalculated = true;
                }
            }
        });
    }

    private void ensureProperWidth(int size, int position) {
        if (!tabWidthCalculated) {
            if (size <= SCROLLABLE_LIMIT_CHILD_COUNT) {
                // This runs on the next pre-draw, when getWidth() holds the laid-out width.
                UIUtils.setOnPreDrawObserver(binding.tabBar, () -> {
                    // Example: a selector 900 px wide with 3 tabs gives each tab 300 px and puts
                    // the indicator for position 2 at x = 600; notifyDataSetChanged makes the
                    // adapter rebind with the new width.
                    int childWidth = getWidth() / size;
                    setTabIndicatorWidth(childWidth);
                    adapter.setChildWidth(childWidth);
                    adapter.notifyDataSetChanged();
                    binding.tabIndicator.setTranslationX(position * childWidth);
                    tabWidthCalculated = true;
                });
            } else {
                setScrollPosition(position);
            }
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onMetricSelected(View view, AggregationMetric metric, int position) {
        // callbacks must be set through setCallbacks before any tab is tapped, since it is used
        // without a null check.
        callbacks.onMetricSelected(metric);
        animateToView(view, position);
    }

    private void setTabIndicatorWidth(int width) {
        // Changing the layout params alone does not resize the view; requestLayout applies the new
        // width.
        binding.tabIndicator.getLayoutParams().width = width;
        binding.tabIndicator.requestLayout();
    }

    private void animateToView(View view, int position) {
        // Scrolling tabs are as wide as their content, so the indicator takes the tapped tab's width.
        setTabIndicatorWidth(view.getWidth());
        // For the first visible tab the indicator heads to 0, and for the last visible tab to the
        // list's right edge minus the tab width; in both cases the list then scrolls to that
        // position. Any other tab gets the indicator at its own left edge.
        if (layoutManager.findFirstVisibleItemPosition() == position) {
            animateTabIndicator(view, 0, 0);
            binding.tabBar.scrollToPosition(position);
        } else if (layoutManager.findLastVisibleItemPosition() == position) {
            animateTabIndicator(view, binding.tabBar.getRight(), binding.tabBar.getRight() - view.getWidth());
            binding.tabBar.scrollToPosition(position);
        } else {
            animateTabIndicator(view, view.getLeft(), view.getLeft());
        }
    }

    public interface Callbacks {
        void onMetricSelected(AggregationMetric metric);
    }
}
