package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.widget.FrameLayout;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.NoPermissionsPresenter;
import com.lorroza.android.analytics.ui.util.ContextExtensionsKt;
import com.lorroza.android.ui.dialogs.StyledDialog;

import javax.inject.Inject;

/**
 * A view that notifies the user they don't have permission to view analytics
 */
@AndroidEntryPoint(FrameLayout.class)
public class NoPermissionView extends Hilt_NoPermissionView implements BaseView {

    @BindView(R.id.no_permission_text)
    TextView noPermissionText;
    @BindView(R.id.select_a_site_button)
    View selectASiteButton;
    @BindView(R.id.log_out_button)
    View logOutButton;

    /**
     * The text is used as a format string with two placeholders for the user info,
     * so take that in to account when setting custom text
     * to display when a user doesn't have permission
     */
    private String bodyText;

    @Inject
    NoPermissionsPresenter presenter;

    public NoPermissionView(Context context) {
        super(context);
        init(context, null);
    }

    public NoPermissionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoPermissionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NoPermissionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor ends here. The layout must be inflated before bind, because the binding's
     * required-view lookups fail when an id is absent.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.view_no_permission, this);
        ButterKnife.bind(this, this);

        // The lambdas read the presenter field when clicked, not when they are created.
        selectASiteButton.setOnClickListener(v -> presenter.selectASite());
        logOutButton.setOnClickListener(v -> showLogOutDialog());

        //The showButtons attribute hides the buttons, the bodyText attribute replaces the default text
        bodyText = getResources().getString(R.string.no_analytics_permissions);
        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NoPermissionView, 0, 0);
            try {
                // The buttons stay visible unless showButtons is explicitly false.
                boolean showButtons = attributes.getBoolean(R.styleable.NoPermissionView_showButtons, true);
                if (!showButtons) {
                    logOutButton.setVisibility(GONE);
                    selectASiteButton.setVisibility(GONE);
                }

                String attributeText = attributes.getString(R.styleable.NoPermissionView_bodyText);
                if (attributeText != null) {
                    bodyText = attributeText;
                }
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                attributes.recycle();
            }
        }
    }

    /**
     * Updates the user info to be displayed in the copy
     */
    public void setUserInfo(String email, String name) {
        // Email is passed first and name second, so "%1$s" gets the email and "%2$s" the name. A
        // third placeholder throws, because only two values are supplied.
        noPermissionText.setText(String.format(bodyText, email, name));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is handed to the presenter before activate, so it is in place once the
        // presenter is active. Detaching only deactivates and leaves the view set.
        presenter.setView(this);
        presenter.activate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.deactivate();
    }

    /**
     * Displays a logout confirmation dialog
     */
    private void showLogOutDialog() {
        // Logout runs only after the user confirms in the dialog.
        StyledDialog dialog = ContextExtensionsKt.createLogOutAlert(getContext(), (d) -> {
            presenter.logOut();
            d.dismiss();
        });

        dialog.show();
    }
}
