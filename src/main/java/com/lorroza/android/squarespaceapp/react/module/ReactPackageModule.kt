/*
 * Contributes every React Native package the app loads to a Dagger Set<ReactPackage>, which the
 * AppReactNativeHost provider consumes. Each provider is marked IntoSet. Third-party packages are
 * built with no arguments. ReactSupportPackage is assembled from the app's own multibound view
 * managers and Late-wrapped native modules. None of these providers is scoped, so each request for
 * the set builds fresh package instances.
 */
package com.lorroza.android.squarespaceapp.react.module

import com.BV.LinearGradient.LinearGradientPackage
import com.avishayil.rnrestart.ReactNativeRestartPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.uimanager.ViewManager
import com.horcrux.svg.SvgPackage
import com.kevinresol.react_native_default_preference.RNDefaultPreferencePackage
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.lorroza.android.squarespaceapp.react.ReactSupportPackage
import com.lorroza.android.squarespaceapp.util.Late
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class ReactPackageModule {

    @IntoSet
    @Provides
    fun providesMain() =
        MainReactPackage() as ReactPackage

    @IntoSet
    @Provides
    fun providesSupport(
        viewManagers: Set<@JvmSuppressWildcards ViewManager<*, *>>,
        nativeModules: Set<@JvmSuppressWildcards Late<ReactApplicationContext, NativeModule>>
    ): ReactPackage =
        ReactSupportPackage(viewManagers, nativeModules)

    @IntoSet
    @Provides
    fun providesGestureHandler() =
        RNGestureHandlerPackage() as ReactPackage

    @IntoSet
    @Provides
    fun providesExceptionHandler() =
        ReactNativeExceptionHandlerPackage() as ReactPackage

    @IntoSet
    @Provides
    fun providesRestart() =
        ReactNativeRestartPackage() as ReactPackage

    @IntoSet
    @Provides
    fun providesWebView(): ReactPackage =
        RNCWebViewPackage()

    @IntoSet
    @Provides
    fun providesFastImage(): ReactPackage =
        FastImageViewPackage()

    @IntoSet
    @Provides
    fun providesLinearGradient() =
        LinearGradientPackage() as ReactPackage

    @IntoSet
    @Provides
    fun providesSvgPackage() =
        SvgPackage() as ReactPackage

    @IntoSet
    @Provides
    fun providesDefaultPreference() =
        RNDefaultPreferencePackage() as ReactPackage
}
