/*
 * Sets the injected fields of a PosActivity that already exists, using eleven providers.
 * injectMembers takes one value from each provider and writes it in a fixed order. The permission
 * error bridge and the scheduler provider go through MvvmActivity_MembersInjector, and the other
 * nine go through this class's static inject methods, each of which assigns one field directly.
 * The providers are kept for the injector's life and queried again on every injectMembers call.
 * Whether two activities share an object therefore depends on how each provider is bound. create()
 * and the constructor take the same eleven providers in the same order.
 */
package com.lorroza.android.commerce.pos;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.ui.mvvm.MvvmActivity_MembersInjector;
import com.lorroza.android.commerce.permission.PosPermissionsStateHolder;
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager;
import com.lorroza.android.commerce.pos.checkout.CheckoutManager;
import com.lorroza.android.commerce.pos.common.LocationSettingsChecker;
import com.lorroza.android.commerce.pos.navigation.FragmentBackStackCountManager;
import com.lorroza.android.commerce.pos.navigation.PosRouter;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds one provider per injected field, and none of them is called until injectMembers runs.
 */
public final class PosActivity_MembersInjector implements MembersInjector<PosActivity> {
  private final Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider;

  /**
   * Despite its name, this is a Provider that yields a SchedulerProvider, not the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosRouter> routerProvider;

  private final Provider<AuthorizationManager> authManagerProvider;

  private final Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider;

  private final Provider<LocationSettingsChecker> locationSettingsCheckerProvider;

  private final Provider<PosPermissionErrorHandler> posPermissionErrorHandlerProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  private final Provider<ExternalAccountsLinker> externalAccountsLinkerProvider;

  private final Provider<FragmentBackStackCountManager> fragmentBackStackCountManagerProvider;

  private final Provider<CheckoutManager> checkoutManagerProvider;

  /**
   * Only stores the providers and resolves nothing here, so any failure inside a provider shows up
   * at injectMembers and not at construction.
   */
  public PosActivity_MembersInjector(
      Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<PosRouter> routerProvider,
      Provider<AuthorizationManager> authManagerProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<LocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<PosPermissionErrorHandler> posPermissionErrorHandlerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<ExternalAccountsLinker> externalAccountsLinkerProvider,
      Provider<FragmentBackStackCountManager> fragmentBackStackCountManagerProvider,
      Provider<CheckoutManager> checkoutManagerProvider) {
    this.permissionErrorBridgeProvider = permissionErrorBridgeProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
    this.authManagerProvider = authManagerProvider;
    this.posPermissionsStateHolderProvider = posPermissionsStateHolderProvider;
    this.locationSettingsCheckerProvider = locationSettingsCheckerProvider;
    this.posPermissionErrorHandlerProvider = posPermissionErrorHandlerProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
    this.externalAccountsLinkerProvider = externalAccountsLinkerProvider;
    this.fragmentBackStackCountManagerProvider = fragmentBackStackCountManagerProvider;
    this.checkoutManagerProvider = checkoutManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<PosActivity>. Arguments are passed by position,
   * but all eleven provider types differ, so a swapped argument would not compile.
   */
  public static MembersInjector<PosActivity> create(
      Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<PosRouter> routerProvider,
      Provider<AuthorizationManager> authManagerProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<LocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<PosPermissionErrorHandler> posPermissionErrorHandlerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<ExternalAccountsLinker> externalAccountsLinkerProvider,
      Provider<FragmentBackStackCountManager> fragmentBackStackCountManagerProvider,
      Provider<CheckoutManager> checkoutManagerProvider) {
    return new PosActivity_MembersInjector(permissionErrorBridgeProvider, schedulerProvider, routerProvider, authManagerProvider, posPermissionsStateHolderProvider, locationSettingsCheckerProvider, posPermissionErrorHandlerProvider, posErrorHandlerProvider, externalAccountsLinkerProvider, fragmentBackStackCountManagerProvider, checkoutManagerProvider);
  }

  /**
   * Fields are written one at a time. If a provider throws, the fields after it stay unset, while
   * those before it keep their new values.
   */
  @Override
  public void injectMembers(PosActivity instance) {
    // These first two fields are set through MvvmActivity_MembersInjector's static methods instead
    // of methods of this class.
    MvvmActivity_MembersInjector.injectPermissionErrorBridge(instance, permissionErrorBridgeProvider.get());
    MvvmActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // Each remaining call pulls a value from its provider and passes it to the matching static
    // setter below.
    injectRouter(instance, routerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectPosPermissionsStateHolder(instance, posPermissionsStateHolderProvider.get());
    injectLocationSettingsChecker(instance, locationSettingsCheckerProvider.get());
    injectPosPermissionErrorHandler(instance, posPermissionErrorHandlerProvider.get());
    injectPosErrorHandler(instance, posErrorHandlerProvider.get());
    injectExternalAccountsLinker(instance, externalAccountsLinkerProvider.get());
    injectFragmentBackStackCountManager(instance, fragmentBackStackCountManagerProvider.get());
    injectCheckoutManager(instance, checkoutManagerProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the PosActivity field must be reachable from
   * this package. The annotation records the fully qualified name of the field being written.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.router")
  public static void injectRouter(PosActivity instance, PosRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.authManager")
  public static void injectAuthManager(PosActivity instance, AuthorizationManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.posPermissionsStateHolder")
  public static void injectPosPermissionsStateHolder(PosActivity instance,
      PosPermissionsStateHolder posPermissionsStateHolder) {
    instance.posPermissionsStateHolder = posPermissionsStateHolder;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.locationSettingsChecker")
  public static void injectLocationSettingsChecker(PosActivity instance,
      LocationSettingsChecker locationSettingsChecker) {
    instance.locationSettingsChecker = locationSettingsChecker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.posPermissionErrorHandler")
  public static void injectPosPermissionErrorHandler(PosActivity instance,
      PosPermissionErrorHandler posPermissionErrorHandler) {
    instance.posPermissionErrorHandler = posPermissionErrorHandler;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.posErrorHandler")
  public static void injectPosErrorHandler(PosActivity instance, PosErrorHandler posErrorHandler) {
    instance.posErrorHandler = posErrorHandler;
  }

  /**
   * The SquareOAuth qualifier marks which ExternalAccountsLinker binding this field takes. The
   * object actually stored is whatever externalAccountsLinkerProvider returns.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.externalAccountsLinker")
  @Named("SquareOAuth")
  public static void injectExternalAccountsLinker(PosActivity instance,
      ExternalAccountsLinker externalAccountsLinker) {
    instance.externalAccountsLinker = externalAccountsLinker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.fragmentBackStackCountManager")
  public static void injectFragmentBackStackCountManager(PosActivity instance,
      FragmentBackStackCountManager fragmentBackStackCountManager) {
    instance.fragmentBackStackCountManager = fragmentBackStackCountManager;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.PosActivity.checkoutManager")
  public static void injectCheckoutManager(PosActivity instance, CheckoutManager checkoutManager) {
    instance.checkoutManager = checkoutManager;
  }
}
