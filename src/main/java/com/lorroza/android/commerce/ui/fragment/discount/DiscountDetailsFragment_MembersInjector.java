/*
 * Fills six dependency fields of a DiscountDetailsFragment from Dagger Providers, implementing
 * Dagger's MembersInjector. The constructor, or the static create factory, stores one Provider per
 * field. injectMembers then asks each Provider for a value and hands it to a matching static
 * setter, which writes the field directly. Each static setter can also be called on its own to set
 * a single field without a Provider. The setters assign the fragment's fields from this class, so
 * those fields cannot be private in DiscountDetailsFragment.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.business.discount.DiscountMutationBridge;
import com.lorroza.android.commerce.business.discount.DiscountValidator;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.ui.presenter.discount.DiscountDetailsPresenter;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountDetailsFragment_MembersInjector implements MembersInjector<DiscountDetailsFragment> {
  /**
   * Providers are held unresolved, and nothing is fetched from them until injectMembers runs, once
   * for each fragment passed in.
   */
  private final Provider<DiscountValidator> discountValidatorProvider;

  private final Provider<DiscountDetailsPresenter> presenterProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<DiscountMutationBridge> mutationBridgeProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * No argument is null-checked: a null Provider is stored as given and fails with a
   * NullPointerException only when injectMembers calls get() on it.
   */
  public DiscountDetailsFragment_MembersInjector(
      Provider<DiscountValidator> discountValidatorProvider,
      Provider<DiscountDetailsPresenter> presenterProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DiscountMutationBridge> mutationBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.discountValidatorProvider = discountValidatorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.mutationBridgeProvider = mutationBridgeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Does the same as the constructor, but returns the result as the MembersInjector interface
   * type.
   */
  public static MembersInjector<DiscountDetailsFragment> create(
      Provider<DiscountValidator> discountValidatorProvider,
      Provider<DiscountDetailsPresenter> presenterProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DiscountMutationBridge> mutationBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DiscountDetailsFragment_MembersInjector(discountValidatorProvider, presenterProvider, preferenceAccessorProvider, stringResolverProvider, mutationBridgeProvider, schedulerProvider);
  }

  /**
   * Calls get() on every Provider exactly once per call, in this order: validator, presenter,
   * preference accessor, string resolver, mutation bridge, scheduler provider. Whether each get()
   * returns a fresh object or a shared one depends on the Provider's binding, not on this class.
   * Calling this twice on one fragment overwrites all six fields.
   */
  @Override
  public void injectMembers(DiscountDetailsFragment instance) {
    injectDiscountValidator(instance, discountValidatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceAccessor(instance, preferenceAccessorProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
    injectMutationBridge(instance, mutationBridgeProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes, and the other
   * five setters follow the same pattern.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment.discountValidator")
  public static void injectDiscountValidator(DiscountDetailsFragment instance,
      DiscountValidator discountValidator) {
    instance.discountValidator = discountValidator;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment.presenter")
  public static void injectPresenter(DiscountDetailsFragment instance,
      DiscountDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment.preferenceAccessor")
  public static void injectPreferenceAccessor(DiscountDetailsFragment instance,
      PreferenceAccessor preferenceAccessor) {
    instance.preferenceAccessor = preferenceAccessor;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment.stringResolver")
  public static void injectStringResolver(DiscountDetailsFragment instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment.mutationBridge")
  public static void injectMutationBridge(DiscountDetailsFragment instance,
      DiscountMutationBridge mutationBridge) {
    instance.mutationBridge = mutationBridge;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment.schedulerProvider")
  public static void injectSchedulerProvider(DiscountDetailsFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
