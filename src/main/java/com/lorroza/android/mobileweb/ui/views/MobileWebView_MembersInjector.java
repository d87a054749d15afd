/*
 * Fills the network client, script loader and intent support checker fields of a MobileWebView.
 * The instance stores three providers, and injectMembers fetches one value from each per call.
 * Each value goes to a public static setter that assigns the matching field directly. Because the
 * setters take ready values, a caller holding them can set a field without going through a
 * provider.
 */
package com.lorroza.android.mobileweb.ui.views;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.deeplink.util.IntentSupportChecker;
import com.lorroza.android.mobileweb.network.NetworkClient;
import com.lorroza.android.mobileweb.script.ScriptLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileWebView_MembersInjector implements MembersInjector<MobileWebView> {
  /**
   * Each provider is queried on every injectMembers call, never at construction.
   */
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<ScriptLoader> scriptLoaderProvider;

  private final Provider<IntentSupportChecker> intentSupportCheckerProvider;

  public MobileWebView_MembersInjector(Provider<NetworkClient> networkClientProvider,
      Provider<ScriptLoader> scriptLoaderProvider,
      Provider<IntentSupportChecker> intentSupportCheckerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.scriptLoaderProvider = scriptLoaderProvider;
    this.intentSupportCheckerProvider = intentSupportCheckerProvider;
  }

  public static MembersInjector<MobileWebView> create(
      Provider<NetworkClient> networkClientProvider, Provider<ScriptLoader> scriptLoaderProvider,
      Provider<IntentSupportChecker> intentSupportCheckerProvider) {
    return new MobileWebView_MembersInjector(networkClientProvider, scriptLoaderProvider, intentSupportCheckerProvider);
  }

  @Override
  public void injectMembers(MobileWebView instance) {
    // Fields are set in declaration order. An exception from a later provider leaves the earlier
    // fields already assigned on the view.
    injectNetworkClient(instance, networkClientProvider.get());
    injectScriptLoader(instance, scriptLoaderProvider.get());
    injectIntentSupportChecker(instance, intentSupportCheckerProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path. That field must remain
   * accessible from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.lorroza.android.mobileweb.ui.views.MobileWebView.networkClient")
  public static void injectNetworkClient(MobileWebView instance, NetworkClient networkClient) {
    instance.networkClient = networkClient;
  }

  @InjectedFieldSignature("com.lorroza.android.mobileweb.ui.views.MobileWebView.scriptLoader")
  public static void injectScriptLoader(MobileWebView instance, ScriptLoader scriptLoader) {
    instance.scriptLoader = scriptLoader;
  }

  @InjectedFieldSignature("com.lorroza.android.mobileweb.ui.views.MobileWebView.intentSupportChecker")
  public static void injectIntentSupportChecker(MobileWebView instance,
      IntentSupportChecker intentSupportChecker) {
    instance.intentSupportChecker = intentSupportChecker;
  }
}
