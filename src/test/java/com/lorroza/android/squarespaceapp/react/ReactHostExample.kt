package com.lorroza.android.squarespaceapp.react

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.NativeModule
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.squarespaceapp.react.models.ObjectManager
import com.lorroza.android.squarespaceapp.react.module.ReactNativeModule
import com.lorroza.events.reactnative.ReactNativeEventLoggerBridge
import com.lorroza.reactnative.alert.AlertManager
import com.lorroza.reactnative.features.FeatureFlagManager
import com.lorroza.reactnative.locale.LocaleManager
import com.lorroza.reactnative.network.NetworkBridge
import com.lorroza.stub.server.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The host's part, which React Native plays on a device: the app's React host with its packages as its Dagger
 * modules provide them, a React application context (JS stood in for by [JsSide]), every native module created
 * through the app's registration, and their methods called with JS-shaped maps and promises. Prints what each
 * call resolves or rejects, and what the modules send to JS.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactHostExample {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val server = BackendStandIn().start()
        server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        server.seed("my-site.sqsp.test", "/api/content/blog", """{"items":[{"title":"Spring"}]}""")
        val registration = AppReactRegistration(application, server)

        // SoLoader in its test mode first (the host's initialize loads React Native's libraries through it)
        val js = JsSide()
        val context = reactContext(application, js)
        val react = ReactNativeModule()
        lateinit var host: AppReactNativeHost
        val restarter = ReactNativeRestarter { host.reactInstanceManager }
        host = react.providesAppReactNativeHost(application, registration.packages(),
            ReactNativeLocaleMonitor(application, CurrentLocaleProvider(application, I18nEnabledProvider()), restarter))
        host.initialize()

        context.onHostResume(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // the app's packages as the host's instance manager holds them (React's own need Fresco, not in the build)
        val modules: Map<String, NativeModule> = host.reactInstanceManager.packages
            .filterNot { it.javaClass.name.startsWith("com.facebook.react.") }
            .flatMap { it.createNativeModules(context) }.associateBy { it.name }
        println("native modules: ${modules.keys.sorted()}")
        println("LocaleManager constants: ${(modules.getValue("LocaleManager") as LocaleManager).constants}")

        fun call(what: String, method: (RecordingPromise) -> Unit) {
            val promise = RecordingPromise().also(method)
            repeat(300) { if (!promise.isSettled) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            println("$what -> " + if (promise.isRejected) "rejected ${promise.rejectedCode}: ${promise.rejectedMessage}" else "resolved ${promise.resolved}")
        }
        call("NetworkBridge.request GET /api/content/blog") {
            (modules.getValue("NetworkBridge") as NetworkBridge).request("GET", "/api/content/blog", """{"page":1}""", null, "url", it)
        }
        call("ObjectManager.getConfig") { (modules.getValue("ObjectManager") as ObjectManager).getConfig(it) }
        call("FeatureFlagManager.getAllFlags") { (modules.getValue("FeatureFlagManager") as FeatureFlagManager).getAllFlags(it) }
        call("EventLoggerBridge.logUIEvents") {
            (modules.getValue("EventLoggerBridge") as ReactNativeEventLoggerBridge).logUIEvents(
                """[{"productArea":"blog","productPage":"post_list","action":"view","objectType":"post"}]""", it)
        }
        call("SQAlertManager.present") {
            (modules.getValue("SQAlertManager") as AlertManager).present("""{"alertId":"a1","title":"Publish?","buttons":[{"id":"ok","title":"OK"}]}""", it)
        }
        println("product events tracked: ${registration.productEvents}")
        println("events sent to JS: ${js.events}")
        server.stop()
    }
}
