package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.android.core.fragment.BaseFragment_MembersInjector;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills an AbstractFormFragment's router, instanceManager and
 * featureClient from three providers. injectMembers reads each provider once per call and writes
 * the values in a fixed order. The router goes first, through
 * BaseFragment_MembersInjector.injectRouter rather than a method of this class. The React instance
 * manager and the feature client follow through the two public static setters below, which callers
 * can also use to set a single field directly.
 */
public final class AbstractFormFragment_MembersInjector implements MembersInjector<AbstractFormFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<ReactInstanceManager> instanceManagerProvider;

  private final Provider<FeatureClient> featureClientProvider;

  public AbstractFormFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<ReactInstanceManager> instanceManagerProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.routerProvider = routerProvider;
    this.instanceManagerProvider = instanceManagerProvider;
    this.featureClientProvider = featureClientProvider;
  }

  public static MembersInjector<AbstractFormFragment> create(Provider<Router> routerProvider,
      Provider<ReactInstanceManager> instanceManagerProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new AbstractFormFragment_MembersInjector(routerProvider, instanceManagerProvider, featureClientProvider);
  }

  @Override
  public void injectMembers(AbstractFormFragment instance) {
    // Delegating to the base injector keeps the router assignment in one place, shared with the
    // other fragment injectors here that call the same method.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectInstanceManager(instance, instanceManagerProvider.get());
    injectFeatureClient(instance, featureClientProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. The body is a direct field
   * assignment, so that field must be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.AbstractFormFragment.instanceManager")
  public static void injectInstanceManager(AbstractFormFragment instance,
      ReactInstanceManager instanceManager) {
    instance.instanceManager = instanceManager;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.AbstractFormFragment.featureClient")
  public static void injectFeatureClient(AbstractFormFragment instance,
      FeatureClient featureClient) {
    instance.featureClient = featureClient;
  }
}
