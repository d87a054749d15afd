/*
 * Declares the single method through which an IpDetailsView receives its injected fields.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface IpDetailsView_GeneratedInjector {
  void injectIpDetailsView(IpDetailsView ipDetailsView);
}
