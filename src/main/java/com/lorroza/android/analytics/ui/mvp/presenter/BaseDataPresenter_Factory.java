/*
 * Builds generic data presenters for Dagger in two steps. First the constructor receives the data
 * relay and converter, then the time formatter is set by field injection through
 * BaseDataPresenter_MembersInjector. Whoever calls create fixes the type parameters, so one
 * factory serves one combination of view, data model and view model.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.model.DataModel;
import com.lorroza.android.analytics.repositoryrelay.RepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;
import com.lorroza.android.analytics.ui.util.TimeFormatter;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseDataPresenter_Factory<T extends BaseDataView<V>, D extends DataModel, V extends ViewModel> implements Factory<BaseDataPresenter<T, D, V>> {
  private final Provider<RepositoryRelay<D>> dataRelayProvider;

  private final Provider<Converter<D, V>> converterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public BaseDataPresenter_Factory(Provider<RepositoryRelay<D>> dataRelayProvider,
      Provider<Converter<D, V>> converterProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public BaseDataPresenter<T, D, V> get() {
    // The presenter constructor runs before the time formatter is assigned on the next line. Code
    // in the constructor therefore sees the field without the injected value.
    BaseDataPresenter<T, D, V> instance = newInstance(dataRelayProvider.get(), converterProvider.get());
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static <T extends BaseDataView<V>, D extends DataModel, V extends ViewModel> BaseDataPresenter_Factory<T, D, V> create(
      Provider<RepositoryRelay<D>> dataRelayProvider, Provider<Converter<D, V>> converterProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new BaseDataPresenter_Factory<T, D, V>(dataRelayProvider, converterProvider, timeFormatterProvider);
  }

  public static <T extends BaseDataView<V>, D extends DataModel, V extends ViewModel> BaseDataPresenter<T, D, V> newInstance(
      RepositoryRelay<D> dataRelay, Converter<D, V> converter) {
    // Only the constructor arguments are passed here. Callers who use newInstance directly must
    // set the time formatter themselves, for example with injectTimeFormatter.
    return new BaseDataPresenter<T, D, V>(dataRelay, converter);
  }
}
