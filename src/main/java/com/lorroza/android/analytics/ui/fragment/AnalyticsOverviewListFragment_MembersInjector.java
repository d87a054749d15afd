/*
 * Fills the fragment's presenter field through Dagger. injectMembers pulls one presenter from the
 * stored provider and hands it to the static injectPresenter, which assigns it to the field
 * directly.
 */
package com.lorroza.android.analytics.ui.fragment;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.ui.mvp.presenter.AnalyticsOverviewListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsOverviewListFragment_MembersInjector implements MembersInjector<AnalyticsOverviewListFragment> {
  private final Provider<AnalyticsOverviewListPresenter> presenterProvider;

  public AnalyticsOverviewListFragment_MembersInjector(
      Provider<AnalyticsOverviewListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnalyticsOverviewListFragment> create(
      Provider<AnalyticsOverviewListPresenter> presenterProvider) {
    return new AnalyticsOverviewListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnalyticsOverviewListFragment instance) {
    // A presenter is requested on every injectMembers call, so whether repeated injections share
    // one instance depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.fragment.AnalyticsOverviewListFragment.presenter")
  public static void injectPresenter(AnalyticsOverviewListFragment instance,
      AnalyticsOverviewListPresenter presenter) {
    // Direct assignment means the presenter field must stay non-private and in this package, or
    // this line stops compiling.
    instance.presenter = presenter;
  }
}
