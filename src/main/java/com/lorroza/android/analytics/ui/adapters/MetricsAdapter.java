/*
 * Shows a row of metric tabs in a RecyclerView, rendering each TabViewModel into a MetricTabView
 * and tracking which position has focus. setData swaps in the list and picks a refresh type. A
 * click reports the metric to Callbacks, refreshes the old focused item and moves focus to the
 * clicked one. Item width can be fixed through setChildWidth. On each pre-draw, an item's height
 * is set to its parent's measured height.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.analytics.ui.views.MetricTabInterface;
import com.lorroza.android.analytics.ui.views.MetricTabView;

import java.util.List;

public class MetricsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class MetricTabViewHolder extends RecyclerView.ViewHolder {
        protected final MetricTabView tabView;

        public MetricTabViewHolder(View v) {
            super(v);
            tabView = (MetricTabView) v;
        }

        public MetricTabView getTabView() {
            return tabView;
        }
    }

    private final Callbacks callbacks;
    private List<TabViewModel> viewModels;
    /**
     * Index of the focused item, set by setData and by each click. It is not checked against the
     * list size.
     */
    private int focusedPosition;
    private boolean hideComparison;
    /**
     * -1 keeps the layout's own width. Any value of 0 or more overrides it both when the view is
     * created and at each pre-draw.
     */
    private int childWidth = -1;

    public interface Callbacks {
        void onMetricSelected(View view, AggregationMetric metric, int position);
    }

    public MetricsAdapter(@NonNull Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setChildWidth(int childWidth) {
        this.childWidth = childWidth;
    }

    public void setData(List<TabViewModel> TabViewModels, int focusedPosition, boolean hideComparison) {
        boolean comparisonChanged = this.hideComparison != hideComparison;
        this.hideComparison = hideComparison;
        this.focusedPosition = focusedPosition;
        // An equal list rebinds only when hideComparison changes, although focus still changes. The
        // first list, or one of a different length, does a full refresh. Later lists only mark
        // positions 0 to size − 1 as changed. A null list throws here.
        if (!TabViewModels.equals(this.viewModels)) {
            boolean isInitialContent = (null == this.viewModels)
                    || this.viewModels.size() != TabViewModels.size();
            this.viewModels = TabViewModels;
            if (isInitialContent) {
                this.notifyDataSetChanged();
            } else {
                this.notifyItemRangeChanged(0, TabViewModels.size());
            }
        } else if (comparisonChanged) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.metric_tab_view_outer, parent, false);
        // This applies only to views created after setChildWidth has been called. Existing views
        // pick up the width at their next pre-draw.
        if (childWidth > -1) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = childWidth;
            v.setLayoutParams(params);
        }
        return new MetricTabViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MetricTabInterface tabView = ((MetricTabViewHolder) holder).tabView;
        final View v = holder.itemView;

        final TabViewModel viewModel = viewModels.get(position);
        final AggregationMetric metric = viewModel.getMetric();

        tabView.render(viewModel);
        final Context ctx = v.getContext();
        // The tag is the string resource that MetricLabeler picks for this metric.
        final String tag = ctx.getString(MetricLabeler.Companion.getEventName(metric));
        v.setTag(tag);

        v.setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time, so it stays
            // correct after items move. It is RecyclerView.NO_POSITION (-1) if the item has been
            // removed.
            callbacks.onMetricSelected(view, metric, holder.getAdapterPosition());
            // The previous focused position is invalidated before focus moves. The clicked item
            // itself is not notified here.
            notifyItemChanged(focusedPosition);
            focusedPosition = holder.getAdapterPosition();
        });

        // Runs when the item is about to draw after this bind, applying the width and the parent's
        // height.
        UIUtils.setOnPreDrawObserver(v, () -> setChildWidth(v));
    }

    @Override
    public int getItemViewType(int position) {
        // Both types inflate the same layout. The two values keep a holder created under one
        // hideComparison setting from being reused under the other.
        return (!hideComparison) ? 1 : 0;
    }

    private void setChildWidth(View itemView) {
        // apply the configured width, if any
        final ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (childWidth > -1) {
            params.width = this.childWidth;
        }
        // match the parent's measured height
        if (itemView.getParent() != null) {
            // Only when the view is attached. A detached view keeps its current height.
            params.height = ((ViewGroup) itemView.getParent()).getMeasuredHeight();
        }
        itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // Zero before the first setData call.
        return (null == viewModels) ? 0 : viewModels.size();
    }
}
