/*
 * Fills the injectable fields of a LandingFragment from three Dagger providers: the view-model
 * factory declared on the onboarding fragment base class, then the client depot and the
 * operational event logger. create and the constructor only store the providers. injectMembers
 * pulls one value from each provider per call and writes it straight into the matching field.
 */
package com.lorroza.android.onboarding.views;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.onboarding.views.base.BaseOnboardingFragment_MembersInjector;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public LandingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opEventLoggerProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  public static MembersInjector<LandingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<ClientDepot> clientDepotProvider, Provider<OpEventLogger> opEventLoggerProvider) {
    return new LandingFragment_MembersInjector(viewModelProviderFactoryProvider, clientDepotProvider, opEventLoggerProvider
        );
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // The factory field belongs to the base fragment, so the base injector's public static setter
    // writes it. Each get() asks the provider anew, once per injection, before the two fields
    // declared on LandingFragment are set.
    BaseOnboardingFragment_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectClientDepot(instance, clientDepotProvider.get());
    injectOpEventLogger(instance, opEventLoggerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.onboarding.views.LandingFragment.clientDepot")
  public static void injectClientDepot(LandingFragment instance, ClientDepot clientDepot) {
    // Assigns the field directly, which the language allows only when it is visible from this
    // package. The annotation records which field this setter fills.
    instance.clientDepot = clientDepot;
  }

  @InjectedFieldSignature("com.lorroza.android.onboarding.views.LandingFragment.opEventLogger")
  public static void injectOpEventLogger(LandingFragment instance, OpEventLogger opEventLogger) {
    instance.opEventLogger = opEventLogger;
  }
}
