package com.lorroza.android.squarespaceapp.react

import android.app.Application
import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.modules.core.ReactChoreographer
import com.facebook.react.uimanager.ViewManager
import com.facebook.soloader.SoLoader
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.features.Feature
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.siteconfig.db.di.DatabaseModule
import com.lorroza.android.siteconfig.external.SiteConfigClient
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.android.squarespaceapp.hybrid.HybridEventLogger
import com.lorroza.android.squarespaceapp.hybrid.HybridFeatureFlagRepository
import com.lorroza.android.squarespaceapp.react.module.ReactNativeModule
import com.lorroza.android.squarespaceapp.react.module.ReactPackageModule
import com.lorroza.android.squarespaceapp.react.module.ReactSupportModule
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.android.squarespaceapp.util.Late
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OperationalEvent
import com.lorroza.android.tracker.operational.OperationalTracker
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import com.lorroza.stub.server.standInFeatureClient
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The JS side of a React context on the JVM: React Native's bridge (CatalystInstance) is native, so this
 * records what native code sends to JS (device events) and answers the native modules it is given.
 */
class JsSide {
    /**
     * Pairs of event name and payload, in the order native code emitted them.
     */
    val events = mutableListOf<Pair<String, Any?>>()
    /**
     * Keyed by module class, as the bridge is asked for it. While it is empty, getNativeModule
     * returns null and hasNativeModule returns false.
     */
    val nativeModules = mutableMapOf<Class<*>, NativeModule>()
}

/**
 * A ReactApplicationContext as the host builds it, with [js] in place of the native bridge. React Native's
 * native libraries can't load here: SoLoader's test mode makes loading a no-op, and the app's argument
 * conversions use React Native's Java-only maps and arrays.
 */
fun reactContext(base: Context, js: JsSide = JsSide()): ReactApplicationContext {
    // Both settings are global to the process and stay in effect for later tests in the same JVM.
    SoLoader.setInTestMode()
    ArgumentUtils.allowNativeDataStructures = false
    // as the instance manager does when it is built (React's event dispatcher schedules on it)
    ReactChoreographer.initialize()
    // runOnQueue runs the Runnable at once on the calling thread and reports true. isOnThread
    // always answers true, so code that checks it is on the queue thread goes ahead.
    val queue = proxy<MessageQueueThread> { name, args ->
        when (name) {
            "runOnQueue" -> (args[0] as Runnable).run().let { true }
            "isOnThread" -> true
            else -> null
        }
    }
    // Every queue the configuration is asked for (UI, native modules, JS) is the same inline
    // queue.
    val queues = proxy<ReactQueueConfiguration> { _, _ -> queue }
    // The emitter's emit call gives the event name first and the payload second. Both are
    // appended, and the method returns nothing.
    val emitter = proxy<DeviceEventManagerModule.RCTDeviceEventEmitter> { _, args -> js.events += args[0] as String to args[1]; null }
    // getJSModule hands back the emitter whatever module class is asked for. Other bridge methods
    // answer null, or false where they return a boolean.
    val bridge = proxy<CatalystInstance> { name, args ->
        when (name) {
            "getReactQueueConfiguration" -> queues
            "getJSModule" -> emitter
            "getNativeModule" -> js.nativeModules[args[0]]
            "hasNativeModule" -> js.nativeModules.containsKey(args[0])
            else -> null
        }
    }
    // Attaches the proxy bridge, so the context's queues, JS modules and native-module lookups all
    // go through it.
    return ReactApplicationContext(base).apply { initializeWithInstance(bridge) }
}

/**
 * The app's React registration as its Dagger modules provide it: ReactSupportModule's native modules and
 * view managers in ReactPackageModule's packages, over the stand-in site (signed in, my-site current).
 * What the modules log (operational and product events) is recorded; [interceptors] join the app's HTTP client, and
 * the feature client knows [knownFeatures].
 */
class AppReactRegistration(
    private val application: Application,
    server: BackendStandIn,
    vararg interceptors: Interceptor,
    private val knownFeatures: Set<Feature<*>> = emptySet()
) {
    /**
     * Filled by the operational logger below, in the order events were tracked.
     */
    val opEvents = mutableListOf<OperationalEvent>()
    /**
     * Holds only the event names that reach the schema-based track call.
     */
    val productEvents = mutableListOf<String>()
    val opEventLogger = DefaultOpEventLogger(object : OperationalTracker {
        override fun track(operationalEvent: OperationalEvent) { opEvents += operationalEvent }
    })
    /**
     * Signing in happens on the depot before the auth store below is derived from it.
     */
    val clientDepot = server.clientDepot(application, *interceptors).apply { signIn(server) }
    val authStore = clientDepot.siteAuthStore(application)
    val schedulers = DefaultSchedulerProvider()
    /**
     * One registry is shared by the JSF, RTE toolbar and rich-text editor managers created from
     * this registration.
     */
    val viewRegistry = ReactNativeModule().providesReactViewRegistry()
    /**
     * lazy, so the feature client is made on first use, and eventContract and the feature flag
     * manager share the same instance.
     */
    val featureClient by lazy { standInFeatureClient(application, ApiClient(clientDepot.retrofitter), knownFeatures) }
    /**
     * The first track overload and clearExistingEvents do nothing; only the schema-based overload
     * records, and it keeps just the event name.
     */
    private val tracker = object : Tracker {
        override val trackerApplicationInfo = TrackerApplicationInfo(ApplicationInfo(application))
        override fun track(event: Event) = Unit
        override fun track(
            eventSchema: Schema, actor: String, action: String, objectType: String?, eventName: String,
            productArea: String, eventSpecificAttributes: Map<String, Any?>?
        ) { productEvents += eventName }
        override fun clearExistingEvents() = Unit
    }

    /** The app's EventContract (HybridModule binds HybridEventLogger). */
    val eventContract by lazy {
        // Operational events go to opEvents through opEventLogger, and product events go to the
        // recording tracker.
        HybridEventLogger(opEventLogger, ProductEventTracker(tracker, GleapTracker(featureClient, AndroidLogger.Factory())))
    }

    /**
     * Each call builds a new set of Late providers, a new Gson and a new cache database, so
     * separate calls do not share module state.
     */
    fun nativeModules(): Set<Late<ReactApplicationContext, NativeModule>> = with(ReactSupportModule()) {
        val external = ExternalModule()
        val gson = StoreModule().providesGson()
        // Paired because the DAO is provided by the same DatabaseModule that created the database.
        val database = DatabaseModule().let { it to it.providesCacheDatabase(application) }
        setOf(
            providesJsfManager(viewRegistry),
            providesNetworkBridge(
                providesClientFactory(authStore) { external.providesDynamicClient(external.providesSquarespaceClient(clientDepot)) },
                schedulers, opEventLogger
            ),
            providesRteToolbarManager(viewRegistry),
            providesEventLoggerBridgeModule(eventContract),
            providesObjectManager(
                SiteConfigRepository(SiteConfigClient(ApiClient(clientDepot.retrofitter)), authStore, database.first.providesSiteConfigDao(database.second)),
                Schedulers.io()
            ),
            providesFeatureFlagManager(HybridFeatureFlagRepository(featureClient), schedulers, gson),
            providesLocaleManager(CurrentLocaleProvider(application, I18nEnabledProvider())),
            providesFilePickerManager(schedulers),
            providesExternalAccountManager(external.providesExternalAccountsLinker(schedulers, clientDepot, authStore, opEventLogger)),
            provideAlertManager(schedulers, gson),
            providesRichTextEditorManager(viewRegistry)
        )
    }

    /**
     * Each call creates new view-manager instances.
     */
    fun viewManagers(): Set<ViewManager<*, *>> = with(ReactSupportModule()) {
        setOf(
            providesPanelHostManager(), providesRootContainerManager(), providesContentManager(),
            providesNavigationItemManager(providesNativeNavButtonCreator(providesDefaultButtonCreator()))
        )
    }

    /** Every package of ReactPackageModule, the set that the app's AppReactNativeHost is given. */
    fun packages(): Set<ReactPackage> = with(ReactPackageModule()) {
        // Only the support package carries this registration's own modules and view managers.
        setOf(
            providesMain(), providesSupport(viewManagers(), nativeModules()), providesGestureHandler(),
            providesExceptionHandler(), providesRestart(), providesWebView(), providesFastImage(),
            providesLinearGradient(), providesSvgPackage(), providesDefaultPreference()
        )
    }

    /** The native module named [name] as the app's support package creates it for [context]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : NativeModule> nativeModule(context: ReactApplicationContext, name: String): T =
        ReactPackageModule().providesSupport(emptySet(), nativeModules()).createNativeModules(context).single { it.name == name } as T
}

/** A JS promise: records what the module resolves or rejects it with. */
class RecordingPromise : Promise {
    /**
     * Count 1: the first resolve or reject opens it, and later calls overwrite the fields without
     * changing it.
     */
    private val settled = CountDownLatch(1)
    var resolved: Any? = null
    var rejectedCode: String? = null
    var rejectedMessage: String? = null
    var rejectedError: Throwable? = null
    /**
     * Every reject path passes through the four-argument overload, which sets a code
     * ("EUNSPECIFIED" when none is given). So any rejection makes this true.
     */
    val isRejected get() = rejectedCode != null || rejectedError != null
    /**
     * True once the latch has been counted down, so call() in ReactHostExample can poll without
     * blocking.
     */
    val isSettled get() = settled.count == 0L

    /** Waits for the module to settle the promise (some modules settle it on a background scheduler). */
    fun await(): RecordingPromise = apply { check(settled.await(10, TimeUnit.SECONDS)) { "promise not settled" } }

    override fun resolve(value: Any?) { resolved = value; settled.countDown() }
    /**
     * Each overload below forwards to the four-argument one, taking the message from the throwable
     * when none is passed.
     */
    override fun reject(code: String?, message: String?) = reject(code, message, null, null)
    override fun reject(code: String?, throwable: Throwable?) = reject(code, throwable?.message, throwable, null)
    override fun reject(code: String?, message: String?, throwable: Throwable?) = reject(code, message, throwable, null)
    override fun reject(throwable: Throwable) = reject(null, throwable.message, throwable, null)
    override fun reject(throwable: Throwable, userInfo: WritableMap) = reject(null, throwable.message, throwable, userInfo)
    override fun reject(code: String?, userInfo: WritableMap) = reject(code, null, null, userInfo)
    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, throwable?.message, throwable, userInfo)
    override fun reject(code: String?, message: String?, userInfo: WritableMap) = reject(code, message, null, userInfo)
    override fun reject(message: String?) = reject(null, message, null, null)
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        // userInfo is accepted but not recorded.
        rejectedCode = code ?: "EUNSPECIFIED"; rejectedMessage = message; rejectedError = throwable; settled.countDown()
    }
}

/**
 * Backs interface T with the answer lambda, which receives the method name and its arguments, or
 * an empty array for a no-argument call. A null answer for a method returning a primitive boolean
 * becomes false, since a proxy cannot return null for a primitive.
 */
private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray()) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as T
