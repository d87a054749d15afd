/*
 * Dagger members injector that fills an OverviewToolbarView's event logger, inherited from
 * ToolbarView, and its presenter from the given providers.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.OverviewToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewToolbarView_MembersInjector implements MembersInjector<OverviewToolbarView> {
  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OverviewToolbarPresenter> presenterProvider;

  public OverviewToolbarView_MembersInjector(Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OverviewToolbarPresenter> presenterProvider) {
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<OverviewToolbarView> create(
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OverviewToolbarPresenter> presenterProvider) {
    return new OverviewToolbarView_MembersInjector(productEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OverviewToolbarView instance) {
    // The base-class field is set first via ToolbarView_MembersInjector, then the subclass
    // presenter; each call gets both values from their providers.
    ToolbarView_MembersInjector.injectProductEventLogger(instance, productEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records the fully qualified field this static method fills,
   * OverviewToolbarView.presenter.
   */
  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView.presenter")
  public static void injectPresenter(OverviewToolbarView instance,
      OverviewToolbarPresenter presenter) {
    // Direct assignment, so the presenter field must stay visible within this package.
    instance.presenter = presenter;
  }
}
