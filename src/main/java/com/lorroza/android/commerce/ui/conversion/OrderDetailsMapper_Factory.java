/*
 * Builds an order details mapper from five providers: string and color resolvers, a context, and
 * flags for local pickup and shipping labels. get reads every provider on each call and forwards
 * the values in constructor order to newInstance, which creates a new mapper.
 */
package com.lorroza.android.commerce.ui.conversion;

import android.content.Context;

import com.lorroza.android.commerce.common.resources.ColorResolver;
import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsMapper_Factory implements Factory<OrderDetailsMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ColorResolver> colorResolverProvider;

  private final Provider<Context> contextProvider;

  // The flags are held as Provider<Boolean> but passed on as primitive booleans, so each get()
  // unboxes them and a null from a provider throws a NullPointerException.
  private final Provider<Boolean> localPickupIsEnabledProvider;

  private final Provider<Boolean> isShippingLabelsEnabledProvider;

  public OrderDetailsMapper_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider, Provider<Context> contextProvider,
      Provider<Boolean> localPickupIsEnabledProvider,
      Provider<Boolean> isShippingLabelsEnabledProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.colorResolverProvider = colorResolverProvider;
    this.contextProvider = contextProvider;
    this.localPickupIsEnabledProvider = localPickupIsEnabledProvider;
    this.isShippingLabelsEnabledProvider = isShippingLabelsEnabledProvider;
  }

  @Override
  public OrderDetailsMapper get() {
    // Arguments must follow newInstance's parameter order; the two booleans are adjacent and of
    // the same type, so swapping them would still compile but invert their meaning.
    return newInstance(stringResolverProvider.get(), colorResolverProvider.get(), contextProvider.get(), localPickupIsEnabledProvider.get(), isShippingLabelsEnabledProvider.get());
  }

  public static OrderDetailsMapper_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider, Provider<Context> contextProvider,
      Provider<Boolean> localPickupIsEnabledProvider,
      Provider<Boolean> isShippingLabelsEnabledProvider) {
    return new OrderDetailsMapper_Factory(stringResolverProvider, colorResolverProvider, contextProvider, localPickupIsEnabledProvider, isShippingLabelsEnabledProvider);
  }

  public static OrderDetailsMapper newInstance(StringResolver stringResolver,
      ColorResolver colorResolver, Context context, boolean localPickupIsEnabled,
      boolean isShippingLabelsEnabled) {
    return new OrderDetailsMapper(stringResolver, colorResolver, context, localPickupIsEnabled, isShippingLabelsEnabled);
  }
}
