/*
 * Sets the bridge factory, MobileWebWipManager and router fields on a MobileWebFragment from three
 * providers. The constructor or create stores the providers. injectMembers then asks each provider
 * for one value per call and hands it to a static setter that writes the matching field directly.
 * The setters are public and static, so a value obtained elsewhere can be written without a
 * provider.
 */
package com.lorroza.android.mobileweb.ui;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.mobileweb.bridge.MobileWebBridgeFactory;
import com.lorroza.android.mobileweb.ui.router.Router;
import com.lorroza.android.mobileweb.util.MobileWebWipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileWebFragment_MembersInjector implements MembersInjector<MobileWebFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches again. Whether that
   * gives a new or a shared instance depends on the provider's binding.
   */
  private final Provider<MobileWebBridgeFactory> mobileWebBridgeFactoryProvider;

  private final Provider<MobileWebWipManager> mobileWebWipManagerProvider;

  private final Provider<Router> routerProvider;

  public MobileWebFragment_MembersInjector(
      Provider<MobileWebBridgeFactory> mobileWebBridgeFactoryProvider,
      Provider<MobileWebWipManager> mobileWebWipManagerProvider,
      Provider<Router> routerProvider) {
    this.mobileWebBridgeFactoryProvider = mobileWebBridgeFactoryProvider;
    this.mobileWebWipManagerProvider = mobileWebWipManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MobileWebFragment> create(
      Provider<MobileWebBridgeFactory> mobileWebBridgeFactoryProvider,
      Provider<MobileWebWipManager> mobileWebWipManagerProvider,
      Provider<Router> routerProvider) {
    return new MobileWebFragment_MembersInjector(mobileWebBridgeFactoryProvider, mobileWebWipManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(MobileWebFragment instance) {
    // Fields are filled in the order bridge factory, MobileWebWipManager, router. Each provider's
    // get runs here, so an exception from a later provider leaves the earlier fields already
    // assigned.
    injectMobileWebBridgeFactory(instance, mobileWebBridgeFactoryProvider.get());
    injectMobileWebWipManager(instance, mobileWebWipManagerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. That field must stay non-private for
   * the direct assignment below to compile from this package.
   */
  @InjectedFieldSignature("com.lorroza.android.mobileweb.ui.MobileWebFragment.mobileWebBridgeFactory")
  public static void injectMobileWebBridgeFactory(MobileWebFragment instance,
      MobileWebBridgeFactory mobileWebBridgeFactory) {
    instance.mobileWebBridgeFactory = mobileWebBridgeFactory;
  }

  @InjectedFieldSignature("com.lorroza.android.mobileweb.ui.MobileWebFragment.mobileWebWipManager")
  public static void injectMobileWebWipManager(MobileWebFragment instance,
      MobileWebWipManager mobileWebWipManager) {
    instance.mobileWebWipManager = mobileWebWipManager;
  }

  @InjectedFieldSignature("com.lorroza.android.mobileweb.ui.MobileWebFragment.router")
  public static void injectRouter(MobileWebFragment instance, Router router) {
    instance.router = router;
  }
}
