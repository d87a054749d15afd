/*
 * Fills a VariantDetailsActivity's presenter field from a Dagger provider. injectMembers fetches
 * one presenter and hands it to the static injectPresenter, which other code can also call
 * directly with a presenter it already holds.
 */
package com.lorroza.android.inventory.legacy.product.details.variant;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class VariantDetailsActivity_MembersInjector implements MembersInjector<VariantDetailsActivity> {
  private final Provider<VariantDetailsContract.Presenter> presenterProvider;

  public VariantDetailsActivity_MembersInjector(
      Provider<VariantDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VariantDetailsActivity> create(
      Provider<VariantDetailsContract.Presenter> presenterProvider) {
    return new VariantDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VariantDetailsActivity instance) {
    // The provider is queried on every injection, so the activity keeps whatever the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsActivity.presenter")
  public static void injectPresenter(VariantDetailsActivity instance,
      VariantDetailsContract.Presenter presenter) {
    // Direct assignment needs the field to be non-private, and it replaces any presenter already
    // set.
    instance.presenter = presenter;
  }
}
