/*
 * Creates the app's navigation views through their view managers, looked up by name, with props in
 * the form JS sends, then checks view state, children and dispatched events. A UIManagerModule
 * built over all the managers is put in the JsSide's module map, and its event dispatcher has a
 * listener that appends every event to `events`. Each test constructs its own instance, so
 * `events` starts empty and `single()` fails if a press dispatches nothing or more than one event.
 * The helper `create` turns alternating key and value arguments into the props map given to
 * `createView`.
 */
package com.lorroza.reactnative.navigation.viewmanagers

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcherListener
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.JsSide
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.reactnative.navigation.LargeTitleDisplayMode
import com.lorroza.reactnative.navigation.views.ContentView
import com.lorroza.reactnative.navigation.views.NavigationItemView
import com.lorroza.reactnative.navigation.views.PanelHostView
import com.lorroza.reactnative.navigation.views.RnAppBarLayout
import com.lorroza.reactnative.navigation.views.RnCoordinatorLayout
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's navigation view managers, given their props as JS sends them; their events reach React's event dispatcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationViewManagersTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val js = JsSide()
    private val context = reactContext(application, js)
    /**
     * Managers are keyed by their `name`, the same strings JS uses; `getValue` throws for a name
     * that is not registered.
     */
    private val managers = AppReactRegistration(application, server).viewManagers().associateBy { it.name }
    private val events = mutableListOf<Event<*>>()
    // an activity in the app's theme, which sets the navigation views' styles
    private val themed = ThemedReactContext(context, Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.AppTheme) }.setup().get())

    init {
        // The UIManagerModule is given every manager and is stored under its class in the JsSide's
        // module map, where lookups through the context find it.
        val uiManager = UIManagerModule(context, managers.values.toList(), 0)
        uiManager.eventDispatcher.addListener(EventDispatcherListener { events += it })
        js.nativeModules[UIManagerModule::class.java] = uiManager
    }

    @After
    fun tearDown() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> create(name: String, tag: Int, vararg props: Any?): T =
        (managers.getValue(name) as ViewManager<T, *>).createView(tag, themed, ReactStylesDiffMap(JavaOnlyMap.of(*props)), null, JSResponderHandler())

    /**
     * A bar button as JS sends it: an id plus nested props. `shouldConsumeBackPress` defaults to
     * false.
     */
    private fun button(id: String, title: String, icon: String, consumeBack: Boolean = false) =
        JavaOnlyMap.of("id", id, "props", JavaOnlyMap.of("title", title, "icon", icon, "shouldConsumeBackPress", consumeBack))

    @Test
    fun theNavigationItemShowsItsButtonsAndSendsTheirPresses() {
        val item = create<NavigationItemView>(
            "SQNavigationItem", 11, "title", "Products",
            "leftBarButton", button("back", "Back", "back", consumeBack = true),
            "rightBarButtons", JavaOnlyArray.of(button("add", "Add", "edit"), button("done", "Done", "done"))
        )

        assertEquals("Products", item.title)
        // The menu holds exactly the right-hand buttons, in the given order; the left button is
        // not among its items.
        assertEquals(listOf("Add", "Done"), (0 until item.menu.size()).map { item.menu.getItem(it).title.toString() })
        // Pressing the second item ("Done") must dispatch exactly one event, named
        // onPressBarButtonKey and tagged with the view's tag 11; JS registers it as
        // onPressBarButton.
        item.menu.performIdentifierAction(item.menu.getItem(1).itemId, 0)

        val pressed = events.single()
        assertEquals("onPressBarButtonKey" to 11, pressed.eventName to pressed.viewTag)
        assertEquals(mapOf("registrationName" to "onPressBarButton"), managers.getValue("SQNavigationItem").exportedCustomDirectEventTypeConstants!!["onPressBarButtonKey"])
    }

    @Test
    fun theNavigationItemClearsItsTitleAndButtonsWhenJsDropsThem() {
        val item = create<NavigationItemView>(
            "SQNavigationItem", 12, "title", "Products",
            "rightBarButtons", JavaOnlyArray.of(button("add", "Add", "edit"))
        )

        @Suppress("UNCHECKED_CAST")
        (managers.getValue("SQNavigationItem") as ViewManager<NavigationItemView, *>)
            .updateProperties(item, ReactStylesDiffMap(JavaOnlyMap.of("title", null, "rightBarButtons", null)))

        assertEquals("", item.title.toString())
        assertEquals(0, item.menu.size())
    }

    @Test
    fun thePanelHostKeepsItsStackPlaceAndSendsBack() {
        // JS numbers arrive as doubles, so `stackIndex` is sent as 2.0 and the view holds it as 2.
        val panel = create<PanelHostView>("SQPanelHostView", 21, "stackIndex", 2.0, "canGoBack", true)
        assertEquals(2 to true, panel.stackIndex to panel.canGoBack)

        // Invoking the back listener dispatches a single topBack event tagged 21, which JS
        // registers as onBack.
        panel.onBackListener!!.onBack()
        val back = events.single()
        assertEquals("topBack" to 21, back.eventName to back.viewTag)
        assertEquals(mapOf("registrationName" to "onBack"), managers.getValue("SQPanelHostView").exportedCustomDirectEventTypeConstants!!["topBack"])
    }

    @Test
    fun theRootContainerCollapsesTheTitleOfItsNavigationItemAndTheContentScrollsUnderIt() {
        val root = create<RnCoordinatorLayout>("SQRootContainer", 31, "largeTitleDisplayMode", "always")
        val item = create<NavigationItemView>("SQNavigationItem", 32, "title", "Orders")
        val content = create<ContentView>("SQContent", 33, "largeTitleDisplayMode", "always")
        @Suppress("UNCHECKED_CAST")
        val rootManager = managers.getValue("SQRootContainer") as ViewGroupManager<RnCoordinatorLayout>
        // Adds the item at index 0 and the content at 1; afterwards index 0 holds an
        // RnAppBarLayout rather than the item itself.
        rootManager.addView(root, item, 0)
        rootManager.addView(root, content, 1)

        assertTrue(root.getChildAt(0) is RnAppBarLayout)
        // The string "always" from JS becomes LargeTitleDisplayMode.ALWAYS on the content.
        assertEquals(LargeTitleDisplayMode.ALWAYS, content.largeTitleDisplayMode)

        // dropped, it gives the navigation item its place back
        rootManager.onDropViewInstance(root)
        assertSame(item, root.getChildAt(0))
    }

    @Test
    fun theRootContainerAndContentAcceptJsDroppingTheLargeTitleMode() {
        val root = create<RnCoordinatorLayout>("SQRootContainer", 41, "largeTitleDisplayMode", "always")
        val content = create<ContentView>("SQContent", 42, "largeTitleDisplayMode", "always")
        // The same null-valued map goes to both managers. The root must take it without throwing,
        // and the content's mode must become null.
        val dropped = JavaOnlyMap.of("largeTitleDisplayMode", null)

        @Suppress("UNCHECKED_CAST")
        (managers.getValue("SQRootContainer") as ViewManager<RnCoordinatorLayout, *>).updateProperties(root, ReactStylesDiffMap(dropped))
        @Suppress("UNCHECKED_CAST")
        (managers.getValue("SQContent") as ViewManager<ContentView, *>).updateProperties(content, ReactStylesDiffMap(dropped))

        assertNull(content.largeTitleDisplayMode)
    }
}
