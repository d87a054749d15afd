/*
 * Builds IpDetailsPresenter objects from six providers. get() resolves five of them (the activity
 * log relay, converter, ActivityLogRepository, SelectedIpStore and ProductEventLogger) and passes
 * them to the constructor through newInstance. It then sets the TimeFormatter through
 * BaseDataPresenter_MembersInjector, since that member is not a constructor argument. create and
 * the constructor only capture providers, so nothing is resolved before get().
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repository.ActivityLogRepository;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpDetailsPresenter_Factory implements Factory<IpDetailsPresenter> {
  private final Provider<ActivityLogRepositoryRelay> dataRelayProvider;
  private final Provider<IpDetailsConverter> converterProvider;
  private final Provider<ActivityLogRepository> activityLogRepositoryProvider;
  /**
   * Supplies the store handed to the presenter; it is asked once per get() call.
   */
  private final Provider<SelectedIpStore> selectedIpStoreProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;

  public IpDetailsPresenter_Factory(Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<IpDetailsConverter> converterProvider,
      Provider<ActivityLogRepository> activityLogRepositoryProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    // Provider references are kept as given; a null provider surfaces only when get() calls it.
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.activityLogRepositoryProvider = activityLogRepositoryProvider;
    this.selectedIpStoreProvider = selectedIpStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public IpDetailsPresenter get() {
    // Arguments are resolved left to right, matching the parameter order newInstance expects.
    IpDetailsPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(),
        activityLogRepositoryProvider.get(), selectedIpStoreProvider.get(),
        productEventLoggerProvider.get());
    // Runs after construction because the formatter is set on the finished object; dropping it
    // would leave the base presenter's formatter unset.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor.
   */
  public static IpDetailsPresenter_Factory create(Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<IpDetailsConverter> converterProvider,
      Provider<ActivityLogRepository> activityLogRepositoryProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new IpDetailsPresenter_Factory(dataRelayProvider, converterProvider, activityLogRepositoryProvider, selectedIpStoreProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Builds from ready instances and, unlike get(), does not set the TimeFormatter.
   */
  public static IpDetailsPresenter newInstance(ActivityLogRepositoryRelay dataRelay,
      IpDetailsConverter converter, ActivityLogRepository activityLogRepository,
      SelectedIpStore selectedIpStore, ProductEventLogger productEventLogger) {
    return new IpDetailsPresenter(dataRelay, converter, activityLogRepository, selectedIpStore, productEventLogger);
  }
}
