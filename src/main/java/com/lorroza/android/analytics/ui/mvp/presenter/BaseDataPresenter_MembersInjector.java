/*
 * Sets the time formatter field on a data presenter for Dagger. It does this either for an
 * existing instance through injectMembers, or as the second step after construction in
 * BaseDataPresenter_Factory.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.model.DataModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;
import com.lorroza.android.analytics.ui.util.TimeFormatter;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDataPresenter_MembersInjector<T extends BaseDataView<V>, D extends DataModel, V extends ViewModel> implements MembersInjector<BaseDataPresenter<T, D, V>> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public BaseDataPresenter_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static <T extends BaseDataView<V>, D extends DataModel, V extends ViewModel> MembersInjector<BaseDataPresenter<T, D, V>> create(
      Provider<TimeFormatter> timeFormatterProvider) {
    return new BaseDataPresenter_MembersInjector<T, D, V>(timeFormatterProvider);
  }

  @Override
  public void injectMembers(BaseDataPresenter<T, D, V> instance) {
    // Pulls one formatter per call. Injecting the same presenter twice replaces the field with
    // whatever the provider returns the second time.
    injectTimeFormatter(instance, timeFormatterProvider.get());
  }

  public static <T extends BaseDataView<V>, D extends DataModel, V extends ViewModel> void injectTimeFormatter(
      BaseDataPresenter<T, D, V> instance, TimeFormatter timeFormatter) {
    // Direct assignment requires the field to stay non-private and reachable from this package.
    instance.timeFormatter = timeFormatter;
  }
}
