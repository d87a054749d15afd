/*
 * Shows activity-log entries in an overview card as a list that does not scroll on its own. init
 * inflates the layout, registers its title, subtitle and state views with the base card, and sets
 * up the list and its adapter; onAttachedToWindow links the injected presenter. render either
 * falls back to the empty state or passes the model to the adapter and puts the first entry's date
 * label in the subtitle, then shows or hides the refresh footer.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewActivityLogCardBinding;
import com.lorroza.android.analytics.ui.adapters.activitylog.ActivityLogAdapter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ActivityLogCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import javax.inject.Inject;

@AndroidEntryPoint(BaseOverviewCardView.class)
public class ActivityLogCardView extends Hilt_ActivityLogCardView<ActivityLogListViewModel>
        implements BaseDataView<ActivityLogListViewModel> {

    @Inject ActivityLogCardPresenter presenter;

    private ViewActivityLogCardBinding binding;
    private ActivityLogAdapter adapter;

    public ActivityLogCardView(Context context) {
        super(context);
        init(context);
    }

    public ActivityLogCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after super, which has already pushed true to the visibility relay that forwards to
        // the presenter.
        presenter.setView(this);
    }

    private void init(Context context) {
        binding = ViewActivityLogCardBinding.inflate(LayoutInflater.from(context), this);
        bind(binding.cardTitle, binding.cardSubtitle, binding.empty,
                binding.loading, binding.error, binding.footer);
        // Vertical scrolling is off, so the outer list scrolls and resetHeight sizes the card to
        // fit every row. Rows are then measured at most the card's height, which its animation
        // starts low, so each pass measures them again rather than keep the clipped size.
        binding.logList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.logList.getLayoutManager().setMeasurementCacheEnabled(false);
        adapter = new ActivityLogAdapter(true, null);
        binding.logList.setAdapter(adapter);

        setClickable(true);
    }

    @Override
    public void renderEmpty() {
        // A fresh adapter drops the rows of the previous model, so an empty result shows no stale
        // entries.
        adapter = new ActivityLogAdapter(true, null);
        binding.logList.setAdapter(adapter);
        super.renderEmpty();
        // Set after super because the base renderEmpty writes the generic no-data text into the
        // same view.
        binding.empty.cardEmptyMessage.setText(R.string.activity_log_no_data);
    }

    @Override
    public void renderViewModel(ActivityLogListViewModel viewModel) {
        super.renderViewModel(viewModel);
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void render(ActivityLogListViewModel model) {

        if (model.isEmpty()) {
            renderEmpty();
        } else {
            adapter.setData(model);

            if (cardSubtitle != null) {
                // Reads the first item, relying on a non-empty model having at least one list
                // item. The subtitle is null-checked as in the base class.
                cardSubtitle.setText(model.getLogListItems().get(0).getDateLabel());
            }
        }

        // The footer follows the timestamp in both branches, so an empty model can still show when
        // data was last refreshed.
        if (model.getTimestamp() != null) {
            showFooter(model.getTimestamp());
        } else {
            hideFooter();
        }
    }

    @Override
    protected void onCardClicked() {
        // Clicks wired by the base bind land here and go to the presenter.
        presenter.onCardClicked();
    }
}
