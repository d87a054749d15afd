/*
 * A ToolbarView variant for table screens with a static left arrow. Its left-option tap closes an
 * open date picker and otherwise notifies a callback registered by the host; unlike
 * DetailsToolbarView it has no presenter fallback, so with no callback set the tap does nothing.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.TableToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter;

import javax.inject.Inject;

@AndroidEntryPoint(ToolbarView.class)
public class TableToolbarView extends Hilt_TableToolbarView {

    /**
     * Injected by Hilt; getPresenter hands it to ToolbarView, which binds and activates it on
     * attach.
     */
    @Inject
    protected TableToolbarPresenter presenter;
    private Callbacks callbacks;

    public TableToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    protected ToolbarPresenter getPresenter() {
        return presenter;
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
        // A new lambda is built each time the base class asks for it, and it reads callbacks only
        // when tapped, so registering callbacks after attach still works.
        return view -> {
            if (datePickerRequested) {
                onDismissDatePickerClicked();
            } else {
                if (callbacks != null) {
                    callbacks.onBackClicked();
                }
            }
        };
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        void onBackClicked();
    }
}
