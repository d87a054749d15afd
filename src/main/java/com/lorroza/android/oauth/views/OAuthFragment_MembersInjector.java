/*
 * Fills an OAuthFragment's three injected fields: the view model factory it inherits from
 * BaseDiRxFragment, an operational event logger, and a custom-tab helper. injectMembers() reads
 * each provider once. The inherited field goes through BaseDiRxFragment_MembersInjector's static
 * setter and is set first, followed by the fragment's own two fields. The public static setters
 * let a component inject values it already holds instead of going through providers.
 */
package com.lorroza.android.oauth.views;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.commons.browser.CustomTabActivityHelper;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthFragment_MembersInjector implements MembersInjector<OAuthFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<CustomTabActivityHelper> customTabActivityHelperProvider;

  public OAuthFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<CustomTabActivityHelper> customTabActivityHelperProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.customTabActivityHelperProvider = customTabActivityHelperProvider;
  }

  public static MembersInjector<OAuthFragment> create(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<CustomTabActivityHelper> customTabActivityHelperProvider) {
    return new OAuthFragment_MembersInjector(viewModelProviderFactoryProvider, opEventLoggerProvider, customTabActivityHelperProvider);
  }

  @Override
  public void injectMembers(OAuthFragment instance) {
    // The base-class field is set through the base injector's setter instead of being duplicated
    // here. It is set before the subclass fields, so the fields are filled in base-to-subclass
    // order.
    BaseDiRxFragment_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectOpEventLogger(instance, opEventLoggerProvider.get());
    injectCustomTabActivityHelper(instance, customTabActivityHelperProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.oauth.views.OAuthFragment.opEventLogger")
  public static void injectOpEventLogger(OAuthFragment instance, OpEventLogger opEventLogger) {
    // A plain field write with no null check, so whatever the provider returned, including null,
    // is stored as is.
    instance.opEventLogger = opEventLogger;
  }

  @InjectedFieldSignature("com.lorroza.android.oauth.views.OAuthFragment.customTabActivityHelper")
  public static void injectCustomTabActivityHelper(OAuthFragment instance,
      CustomTabActivityHelper customTabActivityHelper) {
    // Like the logger setter, it assigns the field directly and must be able to reach it from this
    // package.
    instance.customTabActivityHelper = customTabActivityHelper;
  }
}
