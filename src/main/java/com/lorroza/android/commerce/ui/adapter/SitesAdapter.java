/*
 * Shows a list of websites in a RecyclerView, marks the selected site and reports taps. setData
 * replaces the backing list and rebinds every row. Each bind fills the title, primary domain and
 * text color, and shows the indicator only when indicators are enabled and the site id matches the
 * stored selected id. The animate flag is shared by all rows: while it is set, each bind plays a
 * scale-and-fade on the indicator, and the end of any one animation clears it.
 */
package com.lorroza.android.commerce.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.R2;
import com.lorroza.android.commerce.business.SiteHelper;
import com.lorroza.android.commerce.common.extensions.android.content.ContextKt;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.model.Website;

import java.util.ArrayList;
import java.util.List;

public class SitesAdapter extends RecyclerView.Adapter<SitesAdapter.SiteViewHolder> {

    private final LayoutInflater layoutInflater;
    private final List<Website> websites = new ArrayList<>();
    private final OnWebsiteItemClickListener listener;
    private final PreferenceAccessor prefs;
    private final SiteHelper siteHelper;
    /**
     * Kept to resolve the primary text color on every bind.
     */
    private Context context;
    private boolean enableIndicator;
    /**
     * Starts false, is set through setAnimate, and is cleared when an indicator animation ends.
     */
    private boolean animate = false;

    public interface OnWebsiteItemClickListener {
        void onWebsiteItemClicked(Website website);
    }

    public SitesAdapter(Context context,
                        PreferenceAccessor preferenceAccessor,
                        SiteHelper siteHelper,
                        boolean enableIndicator,
                        OnWebsiteItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.prefs = preferenceAccessor;
        this.siteHelper = siteHelper;
        this.enableIndicator = enableIndicator;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Grows the view from 10% to full scale and opacity over 300 ms; the overshoot interpolator
     * carries the value briefly past 1 before it settles, so the indicator bounces.
     */
    private void animateView(final View indicatorView) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.1f, 1f);

        valueAnimator.addUpdateListener(animator -> {
            Float value = (Float) animator.getAnimatedValue();
            indicatorView.setScaleY(value);
            indicatorView.setScaleX(value);
            indicatorView.setAlpha(value);
        });

        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting here stops later binds, such as those during scrolling, from replaying
                // the animation.
                animate = false;
            }
        });

        valueAnimator.start();
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; a null list throws from addAll.
     */
    public void setData(List<Website> websites) {
        this.websites.clear();
        this.websites.addAll(websites);
        notifyDataSetChanged();
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.site_item, parent, false);
        return new SiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SiteViewHolder holder, final int position) {
        holder.fillViews(websites.get(position));
    }

    @Override
    public int getItemCount() {
        return websites.size();
    }

    class SiteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.site_container)
        View container;
        @BindView(R2.id.site_name)
        TextView siteName;
        @BindView(R2.id.site_identifier)
        TextView siteIdentifier;
        @BindView(R2.id.site_selection_indicator)
        View indicator;

        private Website website;

        SiteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler reads the holder's current website at tap time, so a recycled holder
            // reports whichever site it was last filled with.
            container.setOnClickListener(view -> onWebsiteClicked());
        }

        void fillViews(Website website) {
            this.website = website;
            // With indicators enabled, a site id of 7 and a selected id of 7, the indicator shows;
            // any other case sets it to GONE, and a null site id throws on equals.
            indicator.setVisibility(enableIndicator && website.getId().equals(prefs.getSelectedWebsiteId()) ? View.VISIBLE : View.GONE);
            if (animate) {
                 animateView(indicator);
            }
            siteName.setText(website.getTitle());
            siteIdentifier.setText(siteHelper.getPrimaryDomain(website));
            siteName.setTextColor(ContextKt.getTextColorPrimary(context));
        }

        private void onWebsiteClicked() {
            if (listener != null) {
                listener.onWebsiteItemClicked(website);
            }
        }
    }
}
