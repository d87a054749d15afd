package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BlogEditorOptInDialogFragment with a single dependency.
 * injectMembers takes a Router from its provider on each call and stores it through the static
 * injectRouter. Unlike the fragment injectors that delegate to BaseFragment_MembersInjector, this
 * one writes the router field named on the dialog fragment itself.
 */
public final class BlogEditorOptInDialogFragment_MembersInjector implements MembersInjector<BlogEditorOptInDialogFragment> {
  private final Provider<Router> routerProvider;

  public BlogEditorOptInDialogFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BlogEditorOptInDialogFragment> create(
      Provider<Router> routerProvider) {
    return new BlogEditorOptInDialogFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BlogEditorOptInDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.BlogEditorOptInDialogFragment.router")
  public static void injectRouter(BlogEditorOptInDialogFragment instance, Router router) {
    instance.router = router;
  }
}
