/*
 * Binds the views shared by every overview card: error, loading and empty states, the empty
 * message, title, and optional subtitle and footer. Subclass bindings call this constructor first
 * and call unbind() here last. Missing required views fail construction, while the optional ones
 * are simply left null.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class BaseOverviewCardView_ViewBinding implements Unbinder {
  private BaseOverviewCardView target;

  public BaseOverviewCardView_ViewBinding(BaseOverviewCardView target) {
    this(target, target);
  }

  public BaseOverviewCardView_ViewBinding(BaseOverviewCardView target, View source) {
    this.target = target;

    // The state views are stored as plain Views, so any view type works under these ids.
    target.errorView = Utils.findRequiredView(source, R.id.card_failed, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.card_loading, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.card_empty, "field 'emptyView'");
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.card_empty_message, "field 'emptyMessage'", TextView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    // Optional: if the layout has no card_subtitle, subtitle is null, and card code has to allow
    // for that.
    target.subtitle = Utils.findOptionalViewAsType(source, R.id.card_subtitle, "field 'subtitle'", TextView.class);
    // Uses a bare findViewById, so the field is null when the id is absent and no type check is
    // done.
    target.footerContainer = source.findViewById(R.id.footer_container);
    // Like subtitle, footerText is null when the layout lacks footer_text.
    target.footerText = Utils.findOptionalViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseOverviewCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw instead of nulling the fields twice.
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.emptyMessage = null;
    target.cardTitle = null;
    target.subtitle = null;
    target.footerContainer = null;
    target.footerText = null;
  }
}
