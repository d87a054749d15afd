/*
 * Dagger members injector for GetStartedBottomSheetDialogFragment that sets only its router. Each
 * injectMembers call asks the provider for one Router and passes it to the static injectRouter.
 * That method assigns the router field named on this dialog fragment, with no base fragment
 * injector involved, so the field must be reachable from this package.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetStartedBottomSheetDialogFragment_MembersInjector implements MembersInjector<GetStartedBottomSheetDialogFragment> {
  private final Provider<Router> routerProvider;

  public GetStartedBottomSheetDialogFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<GetStartedBottomSheetDialogFragment> create(
      Provider<Router> routerProvider) {
    return new GetStartedBottomSheetDialogFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(GetStartedBottomSheetDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.GetStartedBottomSheetDialogFragment.router")
  public static void injectRouter(GetStartedBottomSheetDialogFragment instance, Router router) {
    instance.router = router;
  }
}
