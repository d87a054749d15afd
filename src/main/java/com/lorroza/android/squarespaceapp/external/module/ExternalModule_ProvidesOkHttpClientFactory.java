/*
 * Supplies an OkHttpClient to Dagger by handing a base OkHttpClient.Builder and five interceptors
 * to ExternalModule.providesOkHttpClient. The factory is built through create with the module and
 * one Provider per input. Each get() resolves all six providers and passes the results to the
 * static helper, which calls the module and rejects a null result. Apart from these final
 * references the class holds no state and caches nothing, so every get() runs the module method
 * again.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.lorroza.android.api.interceptors.LocaleInterceptor;
import com.lorroza.android.api.interceptors.LocaleOverrideInterceptor;
import com.lorroza.android.squarespaceapp.external.AccessForbiddenInterceptor;
import com.lorroza.android.squarespaceapp.external.UnauthorizedInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;

public final class ExternalModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose providesOkHttpClient builds the client; the same instance serves every get()
   * call.
   */
  private final ExternalModule module;

  /**
   * Yields the builder the module starts from; it is asked for a value anew on each get(), as are
   * the interceptor providers below.
   */
  private final Provider<Builder> baseBuilderProvider;

  private final Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

  private final Provider<AccessForbiddenInterceptor> accessForbiddenInterceptorProvider;

  private final Provider<LocaleInterceptor> localeInterceptorProvider;

  private final Provider<LocaleOverrideInterceptor> localeOverrideInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public ExternalModule_ProvidesOkHttpClientFactory(
      ExternalModule module,
      Provider<Builder> baseBuilderProvider,
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<AccessForbiddenInterceptor> accessForbiddenInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<LocaleOverrideInterceptor> localeOverrideInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.baseBuilderProvider = baseBuilderProvider;
    this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
    this.accessForbiddenInterceptorProvider = accessForbiddenInterceptorProvider;
    this.localeInterceptorProvider = localeInterceptorProvider;
    this.localeOverrideInterceptorProvider = localeOverrideInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right in the module method's parameter order before the
    // module is called, so if any provider throws, the module is never reached.
    return providesOkHttpClient(module, baseBuilderProvider.get(), unauthorizedInterceptorProvider.get(), accessForbiddenInterceptorProvider.get(), localeInterceptorProvider.get(), localeOverrideInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static ExternalModule_ProvidesOkHttpClientFactory create(ExternalModule module,
      Provider<Builder> baseBuilderProvider,
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<AccessForbiddenInterceptor> accessForbiddenInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<LocaleOverrideInterceptor> localeOverrideInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Only wraps the constructor; the arguments are stored as given, with no null checks at this
    // point.
    return new ExternalModule_ProvidesOkHttpClientFactory(module, baseBuilderProvider, unauthorizedInterceptorProvider, accessForbiddenInterceptorProvider, localeInterceptorProvider, localeOverrideInterceptorProvider, chuckerInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(ExternalModule instance, Builder baseBuilder,
      UnauthorizedInterceptor unauthorizedInterceptor,
      AccessForbiddenInterceptor accessForbiddenInterceptor,
      LocaleInterceptor localeInterceptor,
      LocaleOverrideInterceptor localeOverrideInterceptor, ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides returns the module's client unchanged, or throws
    // NullPointerException if the module returned null, so a caller never receives a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(baseBuilder, unauthorizedInterceptor, accessForbiddenInterceptor, localeInterceptor, localeOverrideInterceptor, chuckerInterceptor));
  }
}
