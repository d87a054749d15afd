/*
 * Creates FeatureGateListViewModel for Dagger from a single StatsigService provider. get resolves
 * the service, and newInstance passes it to the view model constructor. Each get call builds a new
 * view model, since this class stores none.
 */
package com.lorroza.android.statsig.ui.featuregate;

import com.lorroza.android.statsig.StatsigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureGateListViewModel_Factory implements Factory<FeatureGateListViewModel> {
  private final Provider<StatsigService> statsigProvider;

  public FeatureGateListViewModel_Factory(Provider<StatsigService> statsigProvider) {
    this.statsigProvider = statsigProvider;
  }

  @Override
  public FeatureGateListViewModel get() {
    return newInstance(statsigProvider.get());
  }

  public static FeatureGateListViewModel_Factory create(
      Provider<StatsigService> statsigProvider) {
    return new FeatureGateListViewModel_Factory(statsigProvider);
  }

  public static FeatureGateListViewModel newInstance(StatsigService statsig) {
    return new FeatureGateListViewModel(statsig);
  }
}
