package com.lorroza.reactnative

import android.content.Context
import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.google.gson.Gson
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.i18n.getCurrentLocale
import com.lorroza.reactnative.alert.AlertManager
import com.lorroza.reactnative.externalaccounts.ExternalAccountManager
import com.lorroza.reactnative.features.FeatureFlag
import com.lorroza.reactnative.features.FeatureFlagManager
import com.lorroza.reactnative.features.FeatureFlagRepository
import com.lorroza.reactnative.filepicker.FilePickerManager
import com.lorroza.reactnative.jsf.ReactRenderManager
import com.lorroza.reactnative.locale.LocaleManager
import com.lorroza.reactnative.toolkit.ReactViewRegistry

import io.reactivex.Single

import java.util.Locale

/**
 *
 * This package aggregates all miscellaneous, reusable, and general use native modules into a single package.
 *
 * @param isI18nSupported Whether or not the environment supports internationalization. If true, the native
 * environment locale will be used as the default app locale. If false, [Locale.US] will be used as the default.
 *
 * @see com.facebook.react.ReactPackage
 */
class NativeComponentsPackage(
    private val isI18nSupported: Boolean = false
) : ReactPackage {

    /**
     * Builds new module instances on every call. Each gets its own SchedulerProvider and Gson
     * rather than sharing one.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(
            AlertManager(reactContext, DefaultSchedulerProvider(), Gson()),
            FilePickerManager(reactContext, DefaultSchedulerProvider()),
            ExternalAccountManager(reactContext, null),
            ReactRenderManager(reactContext, ReactViewRegistry()),
            FeatureFlagManager(reactContext, EmptyFeatureFlagRepository(), DefaultSchedulerProvider(), Gson()),
            LocaleManager(reactContext, reactContext.getLocaleString())
        )
    }

    /**
     * This package registers native modules only, no views.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return emptyList()
    }

    /**
     * Falls back to Locale.US when i18n is off, so the tag is always set, e.g. "en-US".
     */
    private fun Context.getLocaleString() = when {
        isI18nSupported -> getCurrentLocale()
        else -> Locale.US
    }.toLanguageTag()

    /**
     * Repository holding no flags: getAllFlags always succeeds with an empty list and never
     * errors.
     */
    private class EmptyFeatureFlagRepository : FeatureFlagRepository {
        override fun getAllFlags(): Single<List<FeatureFlag>> = Single.just(emptyList())
    }
}
