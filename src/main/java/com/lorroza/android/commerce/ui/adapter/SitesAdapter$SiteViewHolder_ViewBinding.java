/*
 * Looks up the four views of a site list row under the row's root view, stores them on the holder,
 * and nulls them again on unbind.
 */
package com.lorroza.android.commerce.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;

public class SitesAdapter$SiteViewHolder_ViewBinding implements Unbinder {

    private SitesAdapter.SiteViewHolder target;

    public SitesAdapter$SiteViewHolder_ViewBinding(SitesAdapter.SiteViewHolder target, View source) {
        this.target = target;

        // The container and indicator are fetched as plain View, while the two labels are cast to
        // TextView; a missing id or a wrong type throws and names the field.
        target.container = Utils.findRequiredView(source, R.id.site_container, "field 'container'");
        target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
        target.siteIdentifier = Utils.findRequiredViewAsType(source, R.id.site_identifier, "field 'siteIdentifier'", TextView.class);
        target.indicator = Utils.findRequiredView(source, R.id.site_selection_indicator, "field 'indicator'");
    }

    @Override
    public void unbind() {
        SitesAdapter.SiteViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeat unbind throw rather than run twice.
        this.target = null;

        target.container = null;
        target.siteName = null;
        target.siteIdentifier = null;
        target.indicator = null;
    }
}
