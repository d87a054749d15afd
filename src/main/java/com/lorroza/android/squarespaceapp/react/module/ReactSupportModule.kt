/*
 * Registers React Native support objects with Dagger. Native modules go into a multibound set of
 * Late<ReactApplicationContext, NativeModule> entries, and their constructor lambdas run only when
 * a caller supplies the application context as receiver. View managers go into a separate set of
 * ViewManager<*, *>, and Dagger builds them as soon as it assembles that set. Plain providers link
 * the helpers: ReactContextProvider feeds ReactEventMessenger, which feeds JsfMessenger. AuthStore
 * and a DynamicClient provider feed the ClientFactory that NetworkBridge uses, and
 * DefaultToolbarButtonCreator feeds NativeNavButtonCreator for NavigationItemManager.
 */
package com.lorroza.android.squarespaceapp.react.module

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.google.gson.Gson
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker
import com.lorroza.android.api.dynamic.DynamicClient
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.react.nativenavigation.NativeNavButtonCreator
import com.lorroza.android.squarespaceapp.react.models.ObjectManager
import com.lorroza.android.squarespaceapp.util.Late
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.inventory.rte.RichTextEditorManager
import com.lorroza.events.EventContract
import com.lorroza.events.reactnative.ReactNativeEventLoggerBridge
import com.lorroza.reactnative.alert.AlertManager
import com.lorroza.reactnative.externalaccounts.ExternalAccountManager
import com.lorroza.reactnative.features.FeatureFlagManager
import com.lorroza.reactnative.features.FeatureFlagRepository
import com.lorroza.reactnative.filepicker.FilePickerManager
import com.lorroza.reactnative.jsf.JsfMessenger
import com.lorroza.reactnative.jsf.ReactRenderManager
import com.lorroza.reactnative.locale.LocaleManager
import com.lorroza.reactnative.navigation.DefaultToolbarButtonCreator
import com.lorroza.reactnative.navigation.viewmanagers.ContentManager
import com.lorroza.reactnative.navigation.viewmanagers.NavigationItemManager
import com.lorroza.reactnative.navigation.viewmanagers.PanelHostManager
import com.lorroza.reactnative.navigation.viewmanagers.RootContainerManager
import com.lorroza.reactnative.network.NetworkBridge
import com.lorroza.reactnative.network.client.ClientFactory
import com.lorroza.reactnative.network.client.NetworkClientFactory
import com.lorroza.reactnative.rte.module.RteToolbarManager
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.context.ReactContextProvider
import com.lorroza.reactnative.toolkit.messenger.ReactEventMessenger

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Scheduler

import javax.inject.Named
import javax.inject.Provider

/**
 * No provider here has a scope annotation, so Dagger calls each provider method again for every
 * request of its type.
 */
@Module
class ReactSupportModule {

    /**
     * The lambda takes the ReactApplicationContext as its receiver, so ReactRenderManager is not
     * built when Dagger provides this set entry.
     */
    @Provides @IntoSet fun providesJsfManager(viewRegistry: ReactViewRegistry): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                // viewRegistry is captured once, when Dagger provides this entry, and every
                // invocation of this lambda reuses it.
                ReactRenderManager(this, viewRegistry)
            })

    /**
     * The return type is inferred from the constructor, so JsfMessenger itself is the binding key,
     * and it depends on the ReactEventMessenger provided just below.
     */
    @Provides fun providesJsfMessenger(messenger: ReactEventMessenger) =
            JsfMessenger(messenger)

    @Provides fun providesReactEventMessenger(contextProvider: ReactContextProvider) =
            ReactEventMessenger(contextProvider)

    /**
     * This method declares no return type. The explicit type arguments on Late keep the inferred
     * type equal to the set's element type, so this entry joins the same multibound set as the
     * others.
     */
    @Provides @IntoSet fun providesNetworkBridge(
        clientFactory: ClientFactory,
        schedulerProvider: SchedulerProvider,
        opEventLogger: OpEventLogger
    ) =
            Late<ReactApplicationContext, NativeModule>({
                NetworkBridge(
                    this,
                    clientFactory,
                    schedulerProvider,
                    opEventLogger
                )
            })


    /**
     * The auth id lambda is stored, not run here, so each call reads whatever identifier is
     * current at that moment. If it is null then, !! throws a NullPointerException. Passing
     * Provider<DynamicClient> lets the factory get clients on demand instead of receiving one
     * client at provision time.
     */
    @Provides fun providesClientFactory(authStore: AuthStore, clientProvider: Provider<DynamicClient>): ClientFactory =
            NetworkClientFactory(clientProvider, { authStore.currentAuthId.identifier!! })

    @Provides @IntoSet fun providesRteToolbarManager(viewRegistry: ReactViewRegistry): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                RteToolbarManager(this, viewRegistry)
            })

    /**
     * This is a separate binding from the RteToolbarManager set entry above, and this Messenger
     * needs only the ReactContextProvider, not the application context.
     */
    @Provides fun providesRteToolbarMessenger(contextProvider: ReactContextProvider) =
            RteToolbarManager.Messenger(contextProvider)

    @Provides @IntoSet fun providesEventLoggerBridgeModule(bridge: EventContract): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                ReactNativeEventLoggerBridge(this, bridge)
            })

    @Provides @IntoSet fun providesObjectManager(
        siteConfigRepository: SiteConfigRepository,
        @Named("scheduler_io") ioScheduler: Scheduler
    ): Late<ReactApplicationContext, NativeModule> =
        Late<ReactApplicationContext, NativeModule>({
            ObjectManager(this, siteConfigRepository, ioScheduler)
        })

    @Provides @IntoSet fun providesFeatureFlagManager(
        featureFlagRepository: FeatureFlagRepository,
        schedulerProvider: SchedulerProvider,
        gson: Gson
    ): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                FeatureFlagManager(this, featureFlagRepository, schedulerProvider, gson)
            })

    // The locale string is read each time a module is created.
    @Provides @IntoSet fun providesLocaleManager(currentLocaleProvider: CurrentLocaleProvider): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                LocaleManager(this, currentLocaleProvider.localeString)
            })

    @Provides @IntoSet fun providesFilePickerManager(schedulerProvider: SchedulerProvider): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                FilePickerManager(this, schedulerProvider)
            })

    @Provides @IntoSet fun providesExternalAccountManager(externalAccountsLinker: ExternalAccountsLinker): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                ExternalAccountManager(this, externalAccountsLinker)
            })

    @Provides @IntoSet fun provideAlertManager(schedulerProvider: SchedulerProvider, gson: Gson): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                AlertManager(this, schedulerProvider, gson)
            })

    /**
     * View managers are built when Dagger assembles their set, not deferred like the Late entries.
     * They belong to Set<ViewManager<*, *>>, apart from the native module set.
     */
    @Provides @IntoSet fun providesPanelHostManager(): ViewManager<*, *> =
            PanelHostManager()

    @Provides @IntoSet fun providesRootContainerManager(): ViewManager<*, *> =
            RootContainerManager()

    @Provides @IntoSet fun providesContentManager(): ViewManager<*, *> =
            ContentManager()

    /**
     * Takes the same ReactViewRegistry type as the JSF and toolbar entries. Whether they share one
     * instance depends on how that type is bound.
     */
    @Provides @IntoSet fun providesRichTextEditorManager(viewRegistry: ReactViewRegistry): Late<ReactApplicationContext, NativeModule> =
            Late<ReactApplicationContext, NativeModule>({
                RichTextEditorManager(this, viewRegistry)
            })

    /**
     * The creator comes from providesNativeNavButtonCreator, which wraps the
     * DefaultToolbarButtonCreator from providesDefaultButtonCreator.
     */
    @Provides @IntoSet fun providesNavigationItemManager(creator: NativeNavButtonCreator): ViewManager<*,*> =
            NavigationItemManager(creator)

    @Provides fun providesNativeNavButtonCreator(creator: DefaultToolbarButtonCreator): NativeNavButtonCreator =
            NativeNavButtonCreator(creator)

    @Provides fun providesDefaultButtonCreator(): DefaultToolbarButtonCreator =
            DefaultToolbarButtonCreator()

}
