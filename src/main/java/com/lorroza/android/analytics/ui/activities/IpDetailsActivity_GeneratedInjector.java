/*
 * Declares the one method Dagger uses to inject an IpDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface IpDetailsActivity_GeneratedInjector {
  public void injectIpDetailsActivity(IpDetailsActivity ipDetailsActivity);
}
