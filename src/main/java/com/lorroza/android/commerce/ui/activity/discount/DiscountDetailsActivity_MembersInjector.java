/*
 * Fills the injected fields of a DiscountDetailsActivity from five providers. The constructor, or
 * the static create factory that wraps it, only stores the providers and asks none of them for
 * anything. injectMembers then pulls one instance from each provider and passes it to a static
 * setter that assigns the field directly, so those fields have to be reachable from this package.
 * The bus is the exception: it is set through BusActivity_MembersInjector.injectBus rather than by
 * a setter in this class.
 */
package com.lorroza.android.commerce.ui.activity.discount;

import com.lorroza.android.commerce.business.discount.DiscountMutationBridge;
import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiscountDetailsActivity_MembersInjector implements MembersInjector<DiscountDetailsActivity> {
  // Each provider is asked again on every injectMembers call. Whether it hands back a shared
  // instance or a new one depends on how that binding is scoped, not on anything in this class.
  private final Provider<Bus> busProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<DiscountMutationBridge> mutationBridgeProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Router> commerceRouterProvider;

  public DiscountDetailsActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<DiscountMutationBridge> mutationBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Router> commerceRouterProvider) {
    this.busProvider = busProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.mutationBridgeProvider = mutationBridgeProvider;
    this.schedulerProvider = schedulerProvider;
    this.commerceRouterProvider = commerceRouterProvider;
  }

  public static MembersInjector<DiscountDetailsActivity> create(Provider<Bus> busProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<DiscountMutationBridge> mutationBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Router> commerceRouterProvider) {
    return new DiscountDetailsActivity_MembersInjector(busProvider, preferenceAccessorProvider, mutationBridgeProvider, schedulerProvider, commerceRouterProvider);
  }

  @Override
  public void injectMembers(DiscountDetailsActivity instance) {
    // The bus is written first, then this activity's own four fields. Each get() runs just before
    // its own assignment, so a provider that throws leaves every later field unset.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectPreferenceAccessor(instance, preferenceAccessorProvider.get());
    injectMutationBridge(instance, mutationBridgeProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectCommerceRouter(instance, commerceRouterProvider.get());
  }

  // The static setters can also be called on their own to set one field without touching the
  // others. The annotation records which field each setter writes.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity.preferenceAccessor")
  public static void injectPreferenceAccessor(DiscountDetailsActivity instance,
      PreferenceAccessor preferenceAccessor) {
    instance.preferenceAccessor = preferenceAccessor;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity.mutationBridge")
  public static void injectMutationBridge(DiscountDetailsActivity instance,
      DiscountMutationBridge mutationBridge) {
    instance.mutationBridge = mutationBridge;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity.schedulerProvider")
  public static void injectSchedulerProvider(DiscountDetailsActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity.commerceRouter")
  public static void injectCommerceRouter(DiscountDetailsActivity instance, Router commerceRouter) {
    instance.commerceRouter = commerceRouter;
  }
}
