/*
 * Fills the two injected members of BarcodeScannerActivity: the bus, set through BusActivity's
 * injector, and the FragmentManager, assigned straight into the package-visible field. Injection
 * has to finish before onCreate reaches its fragment transaction, because that code dereferences
 * fragmentManager.
 */
package com.lorroza.android.commerce.ui.activity.order;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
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
public final class BarcodeScannerActivity_MembersInjector implements MembersInjector<BarcodeScannerActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public BarcodeScannerActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.busProvider = busProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<BarcodeScannerActivity> create(Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new BarcodeScannerActivity_MembersInjector(busProvider, fragmentManagerProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerActivity instance) {
    // The providers are asked again on every call, so injecting a second time replaces both fields
    // with whatever the providers return at that moment.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.order.BarcodeScannerActivity.fragmentManager")
  public static void injectFragmentManager(BarcodeScannerActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
