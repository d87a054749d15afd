/*
 * Sets the presenter field of a ProductShareChooserFragment for Dagger. injectMembers takes one
 * Presenter from the stored provider and hands it to the static injectPresenter. That method
 * assigns the field directly, so the field must stay visible from this package.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser.ui;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareChooserContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductShareChooserFragment_MembersInjector implements MembersInjector<ProductShareChooserFragment> {
  private final Provider<ProductShareChooserContract.Presenter> presenterProvider;

  public ProductShareChooserFragment_MembersInjector(
      Provider<ProductShareChooserContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductShareChooserFragment> create(
      Provider<ProductShareChooserContract.Presenter> presenterProvider) {
    return new ProductShareChooserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductShareChooserFragment instance) {
    // Each injected fragment triggers a new provider lookup, so whether fragments share a
    // presenter depends on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.share.chooser.ui.ProductShareChooserFragment.presenter")
  public static void injectPresenter(ProductShareChooserFragment instance,
      ProductShareChooserContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
