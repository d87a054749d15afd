/*
 * A ToolbarView variant for detail screens with a static left arrow, supplying its presenter and
 * icons to the base class. Its left-option tap closes an open date picker first and otherwise
 * performs a back action.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.DetailsToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter;

import javax.inject.Inject;

@AndroidEntryPoint(ToolbarView.class)
public class DetailsToolbarView extends Hilt_DetailsToolbarView {

    @Inject
    DetailsToolbarPresenter detailsToolbarPresenter;
    private Callbacks callbacks;

    public DetailsToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailsToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ToolbarPresenter getPresenter() {
        return detailsToolbarPresenter;
    }

    @Override
    protected boolean isLeftOptionImageAnimatable() {
        return false;
    }

    @Override
    protected int getLeftOptionImageId() {
        return R.drawable.left;
    }

    @Override
    protected int getLeftOptionSecondaryImageId() {
        return R.drawable.left;
    }

    @Override
    protected OnClickListener getLeftOptionViewOnClickListener() {
        return view -> {
            // The lambda reads datePickerRequested and callbacks at tap time, so a later
            // setCallbacks still takes effect on a listener that is already installed.
            if (datePickerRequested) {
                onDismissDatePickerClicked();
            } else {
                // A registered callback replaces the presenter's back handling; with none set, the
                // tap goes to the presenter instead.
                if (callbacks != null) {
                    callbacks.onBackPressed();
                } else {
                    detailsToolbarPresenter.onBackClicked();
                }
            }
        };
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Lets the host screen take over back handling from the presenter.
     */
    public interface Callbacks {
        void onBackPressed();
    }
}
