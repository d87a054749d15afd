/*
 * Dagger members injector that sets a TableToolbarView's inherited event logger and its table
 * presenter from the two providers it holds.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.TableToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableToolbarView_MembersInjector implements MembersInjector<TableToolbarView> {
  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TableToolbarPresenter> presenterProvider;

  public TableToolbarView_MembersInjector(Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TableToolbarPresenter> presenterProvider) {
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the constructor with the same providers.
   */
  public static MembersInjector<TableToolbarView> create(
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TableToolbarPresenter> presenterProvider) {
    return new TableToolbarView_MembersInjector(productEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TableToolbarView instance) {
    // The logger is assigned through ToolbarView_MembersInjector before the presenter; get is
    // called on each provider for every injection.
    ToolbarView_MembersInjector.injectProductEventLogger(instance, productEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TableToolbarView instance,
      TableToolbarPresenter presenter) {
    // The field is protected, so an assignment from the same package reaches it.
    instance.presenter = presenter;
  }
}
