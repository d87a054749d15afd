/*
 * Builds the app's React host and instance manager the way ReactNativeModule provides them, with
 * the packages assembled by AppReactRegistration. The restarter reads the instance manager through
 * a lateinit field that is set as soon as the host exists. The tests check three things. The app's
 * packages must register each native module and view manager once, under its JS name. A locale
 * change before React starts must leave it unstarted and in English. The instance manager's
 * lifecycle state must follow the activity that hosts it.
 */
package com.lorroza.android.squarespaceapp.react

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.NativeModuleRegistryBuilder
import com.facebook.react.ReactInstanceManager
import com.facebook.react.common.LifecycleState
import com.lorroza.android.inventory.ui.BaseReactActivity
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.squarespaceapp.react.module.ReactNativeModule
import com.lorroza.reactnative.NativeComponentsPackage
import com.lorroza.reactnative.locale.LocaleManager
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactHostTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val registration = AppReactRegistration(application, server)
    private val context = reactContext(application)

    // as the app's ReactNativeModule builds the host and its instance manager
    private val react = ReactNativeModule()
    /**
     * lateinit because the restarter's lambda captures it before the host exists. Reading it
     * before the also block below has run throws.
     */
    private lateinit var instanceManager: ReactInstanceManager
    private val restarter = ReactNativeRestarter { instanceManager }
    private val host = react.providesAppReactNativeHost(
        application, registration.packages(),
        ReactNativeLocaleMonitor(application, CurrentLocaleProvider(application, I18nEnabledProvider()), restarter)
    ).also { instanceManager = react.providesReactInstanceManager(react.providesReactNativeHost(it)) }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theInstanceManagerRegistersEachModuleAndViewManagerOnceUnderItsJsName() {
        // as the instance manager builds its registry; React's own packages (core, debug, main) are left out:
        // their UI manager and FrescoModule need Fresco's image pipeline, which isn't in the build
        val packages = instanceManager.packages.filterNot { it.javaClass.name.startsWith("com.facebook.react.") }
        // processPackage adds every module of each package to the builder; a second module under
        // the same name throws, as the last assertion shows.
        val builder = NativeModuleRegistryBuilder(context, instanceManager).apply { packages.forEach(::processPackage) }

        assertEquals(
            setOf(
                "ReactRenderManager", "NetworkBridge", "RTEToolbarManager", "EventLoggerBridge", "ObjectManager",
                "FeatureFlagManager", "LocaleManager", "FilePickerManager", "ExternalAccountManager", "SQAlertManager",
                "RichTextEditorManager"
            ),
            builder.build().allModules.map { it.name }.toSet()
        )
        assertEquals(
            setOf("SQPanelHostView", "SQNavigationItem", "SQRootContainer", "SQContent"),
            packages.flatMap { it.createViewManagers(context) }.map { it.name }.toSet()
        )
        // the library's own package holds modules the app already registers: joined, they would clash
        val clash = assertThrows(IllegalStateException::class.java) { builder.processPackage(NativeComponentsPackage()) }
        assertTrue(clash.message!!.startsWith("Native module SQAlertManager tried to override"))
    }

    @Test
    fun aLocaleChangeBeforeReactHasStartedLeavesItUnstartedAndEnglish() {
        host.initialize()
        application.onConfigurationChanged(Configuration(application.resources.configuration).apply { setLocale(Locale.FRANCE) })
        // The restart is asked for after a French configuration change; the instance manager must
        // still not have begun creating its context.
        restarter.restart()

        assertFalse(instanceManager.hasStartedCreatingInitialContext())
        // the build's i18n flag is off, so JS keeps English
        assertEquals("en-US", registration.nativeModule<LocaleManager>(context, "LocaleManager").constants[LocaleManager.LOCALE])
    }

    @Test
    fun theInstanceManagerFollowsTheLifecycleOfTheActivityThatHostsIt() {
        // The instance manager is handed over before setup, so the activity already has it when it
        // is created and resumed.
        val activity = Robolectric.buildActivity(FormHostActivity::class.java).apply { get().reactInstanceManager = instanceManager }

        activity.setup()
        // Resumed maps to RESUMED, paused to BEFORE_RESUME, and stopped then destroyed to
        // BEFORE_CREATE.
        assertEquals(LifecycleState.RESUMED, instanceManager.lifecycleState)
        activity.pause()
        assertEquals(LifecycleState.BEFORE_RESUME, instanceManager.lifecycleState)
        activity.stop().destroy()
        assertEquals(LifecycleState.BEFORE_CREATE, instanceManager.lifecycleState)
    }

    /** A screen on the app's React base activity (its forms' base), given the host's instance manager as Hilt would. */
    class FormHostActivity : BaseReactActivity()
}
