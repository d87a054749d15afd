/*
 * Abstract toolbar base that inflates a layout with a title, a date line, calendar and close
 * buttons and an embedded date picker, and switches between a closed and an open picker state. The
 * datePickerRequested flag is the shared state: showDatePicker and dismissDatePicker set it, then
 * call updateToolbarIcons, which reads it to set icon alpha, clickability and the left-option
 * listener. Subclasses supply the presenter, icon resources, whether icons animate and the
 * left-option action; the presenter is bound on window attach and deactivated on detach.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.databinding.CustomToolbarBinding;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.tracking.ContentType;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;

import javax.inject.Inject;

public abstract class ToolbarView extends LinearLayout implements BaseView, ToolbarInterface {

    @Inject
    ProductEventLogger productEventLogger;

    /**
     * Resting toolbar elevation, restored whenever the date picker closes; while the picker is
     * shown the elevation is 0.
     */
    protected float elevation;
    /**
     * True while the date picker is open; subclasses read it to decide what a left-option tap
     * does.
     */
    protected boolean datePickerRequested;
    private CustomToolbarBinding binding;
    /**
     * When false, renderWithPermissions leaves the calendar controls unclickable and faded.
     */
    private boolean datePickerEnabled = true;
    /**
     * Resource id from the toolbarParentViewName attribute, or -1 when that attribute is absent;
     * it is turned into a ContentType for logged date-picker events.
     */
    private int parentViewName;

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Both the calendar button and the date container open the picker; the close button
        // dismisses it.
        binding.calendarButton.setOnClickListener(view -> onCalendarClicked());
        binding.calendarCloseButton.setOnClickListener(view -> onCalendarCloseClicked());
        binding.dateContainer.setOnClickListener(view -> onCalendarClicked());

        // setView precedes activate, so the presenter holds this view when it is activated.
        getPresenter().setView(this);
        getPresenter().activate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getPresenter().deactivate();
    }

    protected abstract ToolbarPresenter getPresenter();

    protected abstract boolean isLeftOptionImageAnimatable();

    protected abstract int getLeftOptionImageId();

    protected abstract int getLeftOptionSecondaryImageId();

    protected abstract OnClickListener getLeftOptionViewOnClickListener();

    @Override
    public void renderTitle(String titleString) {
        binding.toolbarTitle.setText(titleString);
    }

    public void renderDate(String dateString, final String shortenedDateString) {
        binding.toolbarDateText.setText(dateString);
        // Fall back to the shortened date once layout shows the full one is ellipsized
        ViewTreeObserver vto = binding.toolbarDateText.getViewTreeObserver();
        // The ellipsis can only be measured after layout, so the check waits for the next global
        // layout pass and then removes itself, running once per renderDate call.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isTextTooLong(binding.toolbarDateText)) {
                    binding.toolbarDateText.setText(shortenedDateString);
                }
                binding.toolbarDateText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private boolean isTextTooLong(TextView textView) {
        boolean isTextTooLong = false;
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                isTextTooLong = layout.getEllipsisCount(lines - 1) > 0;
            }
        }
        return isTextTooLong;
    }

    public void renderNoPermission() {
        // Hides the date and disables both calendar triggers, then fades the calendar button to
        // alpha 0 while leaving it in the layout.
        binding.toolbarDateText.setVisibility(GONE);
        binding.calendarButton.setClickable(false);
        binding.dateContainer.setClickable(false);

        // Animate alpha calendar button to invisible
        binding.calendarButton.animate()
                .alpha(0f)
                .start();
    }

    public void renderWithPermissions() {
        binding.toolbarDateText.setVisibility(VISIBLE);

        // A date picker disabled through setDatePickerEnabled stays unclickable even with
        // permissions.
        if (datePickerEnabled) {
            binding.calendarButton.setClickable(true);
            binding.dateContainer.setClickable(true);

            // Animate alpha calendar button to visible
            binding.calendarButton.animate()
                    .alpha(1f)
                    .start();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        binding = CustomToolbarBinding.inflate(LayoutInflater.from(context), this);
        this.setOrientation(VERTICAL);
        // getLeftOptionImageId is abstract and called during construction, before subclass fields
        // are initialized, so implementations must not depend on their own fields.
        binding.toolbarLeftOption.setImageResource(getLeftOptionImageId());
        // Sets the closed-picker state, since datePickerRequested is still false here.
        updateToolbarIcons(false);
        binding.datePicker.setCallbacks(new DatePickerView.Callbacks() {
            @Override
            public void hideDatePickerAndRefresh(TimePeriod timePeriod, int dateSelectedTabId) {
                // hideDatePickerAndRefresh only logs the date change; it does not call
                // dismissDatePicker.
                productEventLogger.details().onDateChange(ContentType.fromKey(parentViewName), timePeriod, dateSelectedTabId);
            }

            @Override
            public void hideDatePicker() {
                dismissDatePicker();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes TimePeriod.values(), so tab order must match the enum's
                // declaration order; position 0 logs the first constant.
                productEventLogger.details().onDatePickerTabSelected(ContentType.fromKey(parentViewName), TimePeriod.values()[tab.getPosition()]);
            }
        });

        initBackButtonHandler();

        if (attrs != null) {
            // Without attrs this block is skipped: elevation stays 0, parentViewName stays 0 and
            // the toolbar's elevation is left as inflated.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ToolbarView, 0, 0);
            try {
                boolean showBottomShadow = a.getBoolean(R.styleable.ToolbarView_elevated, false);
                parentViewName = a.getResourceId(R.styleable.ToolbarView_toolbarParentViewName, -1);
                if (showBottomShadow) {
                    elevation = getContext().getResources().getDimension(R.dimen.toolbar_elevation);
                } else {
                    elevation = 0;
                }
                binding.theToolbar.setElevation(elevation);
            } finally {
                a.recycle();
            }
        }
    }

    public void onCalendarClicked() {
        showDatePicker();
    }

    public void onCalendarCloseClicked() {
        dismissDatePicker();
    }

    private void showDatePicker() {
        // The flag is set before updateToolbarIcons because that method reads it to pick the
        // open-state icons and listeners.
        datePickerRequested = true;
        updateToolbarIcons(true);
        binding.datePicker.show();
        // The stored elevation field is left untouched so dismissDatePicker can restore it.
        binding.theToolbar.setElevation(0);
    }

    public void dismissDatePicker() {
        datePickerRequested = false;
        binding.datePicker.hide();
        updateToolbarIcons(true);
        binding.theToolbar.setElevation(elevation);
    }

    private void updateToolbarIcons(boolean animate) {
        if (isLeftOptionImageAnimatable()) {
            updateAnimatableIcons(animate);
        } else {
            updateNonAnimatableIcons();
        }
    }

    private void updateAnimatableIcons(boolean animate) {
        boolean clickable = !datePickerRequested;
        // The open state uses the primary image id and the closed state the secondary one, the
        // reverse of what init sets first.
        @DrawableRes int imageResId = datePickerRequested ? getLeftOptionImageId() : getLeftOptionSecondaryImageId();

        OnClickListener onClickListener = datePickerRequested ? (view -> dismissDatePicker()) : getLeftOptionViewOnClickListener();

        float alpha = datePickerRequested ? 0 : 1;
        binding.calendarButton.setClickable(clickable);
        binding.dateContainer.setClickable(clickable);
        binding.calendarCloseButton.setClickable(false);

        binding.toolbarLeftOption.setImageDrawable(getContext().getDrawable(imageResId));
        // The cast requires both image ids to be AnimatedVectorDrawable resources, otherwise a
        // ClassCastException is thrown.
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) binding.toolbarLeftOption.getDrawable();
        if (animate) {
            avd.start();
            binding.calendarButton
                    .animate()
                    .alpha(alpha)
                    .start();
        }

        // In the open state the left option closes the picker; otherwise it runs the subclass's
        // action.
        binding.toolbarLeftOption.setOnClickListener(onClickListener);
        binding.toolbarLeftOption.bringToFront();
    }

    private void updateNonAnimatableIcons() {
        // Open state: the left option and calendar fade out and stop taking taps, and the close
        // button fades in and is brought above them.
        if (datePickerRequested) {
            binding.toolbarLeftOption.setClickable(false);
            binding.calendarButton.setClickable(false);
            binding.dateContainer.setClickable(false);
            binding.calendarCloseButton.setClickable(true);

            binding.toolbarLeftOption.animate().alpha(0).start();
            binding.calendarButton.animate().alpha(0).start();
            binding.calendarCloseButton.animate().alpha(1).start();
            binding.calendarCloseButton.bringToFront();

            binding.toolbarLeftOption.setOnClickListener(view -> dismissDatePicker());
        } else {
            binding.toolbarLeftOption.setClickable(true);
            binding.calendarButton.setClickable(true);
            binding.dateContainer.setClickable(true);
            binding.calendarCloseButton.setClickable(false);

            binding.toolbarLeftOption.animate().alpha(1).start();
            binding.calendarButton.animate().alpha(1).start();
            binding.calendarCloseButton.animate().alpha(0).start();
            binding.toolbarLeftOption.bringToFront();

            binding.toolbarLeftOption.setOnClickListener(getLeftOptionViewOnClickListener());
        }
    }

    public void setToolbarElevation(float elevation) {
        // Stored as well as applied, so dismissDatePicker restores this value rather than the one
        // from XML.
        this.elevation = elevation;
        binding.theToolbar.setElevation(elevation);
    }

    protected void onDismissDatePickerClicked() {
        dismissDatePicker();
    }

    private void initBackButtonHandler() {
        // The view must be focusable and focused to receive key events through its OnKeyListener.
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> {
            // Back closes an open picker and is consumed; in any other case returning false lets
            // it propagate.
            if (keyCode == KeyEvent.KEYCODE_BACK && datePickerRequested) {
                dismissDatePicker();
                return true;
            }
            return false;
        });
    }

    public void setDatePickerEnabled(boolean enabled) {
        this.datePickerEnabled = enabled;
        binding.dateContainer.setClickable(enabled);
        // Disabling hides the button with GONE, while renderNoPermission only fades it.
        binding.calendarButton.setVisibility(enabled ? VISIBLE : GONE);
    }
}
