/*
 * Assigns an InventorySearchFragment's event tracker and search presenter from two providers.
 * injectMembers takes one value from each provider per call, setting the tracker first and then
 * the presenter, while the static inject methods can set either field alone. Both fields are
 * written directly, so they must stay non-private and visible within this package.
 */
package com.lorroza.android.inventory.legacy.product.search;

import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventorySearchFragment_MembersInjector implements MembersInjector<InventorySearchFragment> {
  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<ProductSearchPresenter> productSearchPresenterProvider;

  public InventorySearchFragment_MembersInjector(Provider<CommerceEventTracker> trackerProvider,
      Provider<ProductSearchPresenter> productSearchPresenterProvider) {
    this.trackerProvider = trackerProvider;
    this.productSearchPresenterProvider = productSearchPresenterProvider;
  }

  public static MembersInjector<InventorySearchFragment> create(
      Provider<CommerceEventTracker> trackerProvider,
      Provider<ProductSearchPresenter> productSearchPresenterProvider) {
    return new InventorySearchFragment_MembersInjector(trackerProvider, productSearchPresenterProvider);
  }

  @Override
  public void injectMembers(InventorySearchFragment instance) {
    // Injection has to finish before the fragment's onCreate runs, because onCreate uses tracker
    // right away.
    injectTracker(instance, trackerProvider.get());
    injectProductSearchPresenter(instance, productSearchPresenterProvider.get());
  }

  public static void injectTracker(InventorySearchFragment instance, CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectProductSearchPresenter(InventorySearchFragment instance,
      ProductSearchPresenter productSearchPresenter) {
    instance.productSearchPresenter = productSearchPresenter;
  }
}
