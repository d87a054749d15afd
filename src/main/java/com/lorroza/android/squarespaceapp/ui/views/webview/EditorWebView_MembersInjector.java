/*
 * Fills four fields of an existing EditorWebView: its NetworkClient, ScriptLoader,
 * IntentSupportChecker and MobileV7EnvironmentFeatureFlag. The injector stores one provider per
 * field. injectMembers draws a value from each provider and hands it to the matching static
 * setter, which assigns the field directly. The static setters can also be called on their own to
 * set a single field without building the injector.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.deeplink.util.IntentSupportChecker;
import com.lorroza.android.mobileweb.network.NetworkClient;
import com.lorroza.android.mobileweb.script.ScriptLoader;
import com.lorroza.android.squarespaceapp.featureflags.MobileV7EnvironmentFeatureFlag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorWebView_MembersInjector implements MembersInjector<EditorWebView> {
  /**
   * Providers are held rather than values, so each injectMembers call receives whatever the
   * binding yields at that moment. This may be a shared instance or a new one.
   */
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<ScriptLoader> scriptLoaderProvider;

  private final Provider<IntentSupportChecker> intentSupportCheckerProvider;

  private final Provider<MobileV7EnvironmentFeatureFlag> mobileV7EnvironmentFeatureFlagProvider;

  public EditorWebView_MembersInjector(Provider<NetworkClient> networkClientProvider,
      Provider<ScriptLoader> scriptLoaderProvider,
      Provider<IntentSupportChecker> intentSupportCheckerProvider,
      Provider<MobileV7EnvironmentFeatureFlag> mobileV7EnvironmentFeatureFlagProvider) {
    this.networkClientProvider = networkClientProvider;
    this.scriptLoaderProvider = scriptLoaderProvider;
    this.intentSupportCheckerProvider = intentSupportCheckerProvider;
    this.mobileV7EnvironmentFeatureFlagProvider = mobileV7EnvironmentFeatureFlagProvider;
  }

  public static MembersInjector<EditorWebView> create(
      Provider<NetworkClient> networkClientProvider,
      Provider<ScriptLoader> scriptLoaderProvider,
      Provider<IntentSupportChecker> intentSupportCheckerProvider,
      Provider<MobileV7EnvironmentFeatureFlag> mobileV7EnvironmentFeatureFlagProvider) {
    // The four providers are passed in the same order as the constructor parameters. All four
    // parameters have distinct types, so a swapped argument fails to compile.
    return new EditorWebView_MembersInjector(networkClientProvider, scriptLoaderProvider, intentSupportCheckerProvider, mobileV7EnvironmentFeatureFlagProvider);
  }

  @Override
  public void injectMembers(EditorWebView instance) {
    // Fields are written in order: network client, script loader, intent checker, then feature
    // flag. If any provider throws, the fields before it are already set and the remaining ones
    // keep their prior values.
    injectNetworkClient(instance, networkClientProvider.get());
    injectScriptLoader(instance, scriptLoaderProvider.get());
    injectIntentSupportChecker(instance, intentSupportCheckerProvider.get());
    injectMobileV7EnvironmentFeatureFlag(instance, mobileV7EnvironmentFeatureFlagProvider.get());
  }

  /**
   * The annotation names the field this setter targets. The direct assignment requires
   * EditorWebView.networkClient to be non-private, and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.views.webview.EditorWebView.networkClient")
  public static void injectNetworkClient(EditorWebView instance, NetworkClient networkClient) {
    instance.networkClient = networkClient;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.views.webview.EditorWebView.scriptLoader")
  public static void injectScriptLoader(EditorWebView instance, ScriptLoader scriptLoader) {
    instance.scriptLoader = scriptLoader;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.views.webview.EditorWebView.intentSupportChecker")
  public static void injectIntentSupportChecker(EditorWebView instance,
      IntentSupportChecker intentSupportChecker) {
    // Same direct assignment with no null check, applied to intentSupportChecker.
    instance.intentSupportChecker = intentSupportChecker;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.views.webview.EditorWebView.mobileV7EnvironmentFeatureFlag")
  public static void injectMobileV7EnvironmentFeatureFlag(EditorWebView instance,
      MobileV7EnvironmentFeatureFlag mobileV7EnvironmentFeatureFlag) {
    // Last field set by injectMembers, so it stays unset if any earlier provider throws.
    instance.mobileV7EnvironmentFeatureFlag = mobileV7EnvironmentFeatureFlag;
  }
}
