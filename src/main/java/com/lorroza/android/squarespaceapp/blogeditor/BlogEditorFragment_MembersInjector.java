/*
 * Fills five fields of a BlogEditorFragment from providers stored at construction: the
 * WebViewRteBridgeFactory, FeatureClient, DateTimeFormatter, ColorResolver and BlogEditorSettings.
 * injectMembers resolves each provider once and assigns the result through a matching static
 * helper, one helper per field. Each helper writes its field directly, so those fields must stay
 * non-private and reachable from this package. The static helpers also let a caller set a single
 * field without using the providers.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.resourcesresolver.ColorResolver;
import com.lorroza.android.squarespaceapp.ui.webview.WebViewRteBridgeFactory;
import com.lorroza.android.squarespaceapp.util.DateTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogEditorFragment_MembersInjector implements MembersInjector<BlogEditorFragment> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<WebViewRteBridgeFactory> webViewRteBridgeFactoryProvider;

  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ColorResolver> colorResolverProvider;

  private final Provider<BlogEditorSettings> blogEditorSettingsProvider;

  public BlogEditorFragment_MembersInjector(
      Provider<WebViewRteBridgeFactory> webViewRteBridgeFactoryProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ColorResolver> colorResolverProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    // Stores the five providers without calling any of them, so creating the injector has no side
    // effects on the dependencies.
    this.webViewRteBridgeFactoryProvider = webViewRteBridgeFactoryProvider;
    this.featureClientProvider = featureClientProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.colorResolverProvider = colorResolverProvider;
    this.blogEditorSettingsProvider = blogEditorSettingsProvider;
  }

  public static MembersInjector<BlogEditorFragment> create(
      Provider<WebViewRteBridgeFactory> webViewRteBridgeFactoryProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ColorResolver> colorResolverProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    return new BlogEditorFragment_MembersInjector(webViewRteBridgeFactoryProvider, featureClientProvider, dateTimeFormatterProvider, colorResolverProvider, blogEditorSettingsProvider);
  }

  @Override
  public void injectMembers(BlogEditorFragment instance) {
    // Fields are set in declaration order with one provider call each. Injecting the same fragment
    // twice replaces every field with whatever the providers return at that time.
    injectWebViewRteBridgeFactory(instance, webViewRteBridgeFactoryProvider.get());
    injectFeatureClient(instance, featureClientProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectColorResolver(instance, colorResolverProvider.get());
    // Uses the same Provider<BlogEditorSettings> type as the activity injector, so the fragment
    // and its activity get the same settings object only if that binding is scoped.
    injectBlogEditorSettings(instance, blogEditorSettingsProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorFragment.webViewRteBridgeFactory")
  public static void injectWebViewRteBridgeFactory(BlogEditorFragment instance,
      WebViewRteBridgeFactory webViewRteBridgeFactory) {
    // Plain field write with no null check, so a null passed in is stored as it is.
    instance.webViewRteBridgeFactory = webViewRteBridgeFactory;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorFragment.featureClient")
  public static void injectFeatureClient(BlogEditorFragment instance,
      FeatureClient featureClient) {
    // Overwrites any FeatureClient already assigned, with no check for an earlier value.
    instance.featureClient = featureClient;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorFragment.dateTimeFormatter")
  public static void injectDateTimeFormatter(BlogEditorFragment instance,
      DateTimeFormatter dateTimeFormatter) {
    // Sets the formatter field directly, and callers may pass any instance, including one that did
    // not come from the provider.
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorFragment.colorResolver")
  public static void injectColorResolver(BlogEditorFragment instance,
      ColorResolver colorResolver) {
    // Same direct assignment pattern, so the fragment sees this resolver only after this line
    // runs.
    instance.colorResolver = colorResolver;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorFragment.blogEditorSettings")
  public static void injectBlogEditorSettings(BlogEditorFragment instance,
      BlogEditorSettings blogEditorSettings) {
    // Set last by injectMembers, so fragment code that runs before injection completes sees null
    // in this field.
    instance.blogEditorSettings = blogEditorSettings;
  }
}
