/*
 * A FrameLayout-based toolbar that inflates its own layout, shows a title and forwards taps on its
 * back and learn-more icons to an injected presenter. The presenter is bound and activated when
 * the view attaches to a window and deactivated when it detaches, so it only runs while the
 * toolbar is on screen.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import android.widget.FrameLayout;
import androidx.annotation.Nullable;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ActivityLogToolbarBinding;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ActivityLogToolbarPresenter;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint(FrameLayout.class)
public class ActivityLogToolbarView extends Hilt_ActivityLogToolbarView implements BaseView, ToolbarInterface  {

    @Inject
    ActivityLogToolbarPresenter presenter;
    private ActivityLogToolbarBinding binding;

    public ActivityLogToolbarView(Context context) {
        super(context);
        init(context);
    }

    public ActivityLogToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivityLogToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with this view as parent, so the layout's views become its children and the
        // binding fields can be used right after this call.
        binding = ActivityLogToolbarBinding.inflate(LayoutInflater.from(context), this);

        binding.toolbarLeftOption.setOnClickListener(view -> onBackClicked());
        binding.learnMoreIcon.setOnClickListener(view -> onTutorialButtonClicked());
        // Elevation comes from a fixed dimension, unlike ToolbarView, which reads it from XML
        // attributes.
        binding.theToolbar.setElevation(getContext().getResources().getDimension(R.dimen.toolbar_elevation));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setView runs before activate, so the presenter already holds this view when it is
        // activated.
        presenter.setView(this);
        presenter.activate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.deactivate();
    }

    @Override
    public void renderTitle(String titleString) {
        binding.toolbarTitle.setText(titleString);
    }

    protected void onBackClicked() {
        presenter.onBackClicked();
    }

    protected void onTutorialButtonClicked() {
        presenter.onTutorialButtonClicked();
    }
}
