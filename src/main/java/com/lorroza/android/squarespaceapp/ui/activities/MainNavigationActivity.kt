package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.deeplink2.Deeplink
import com.lorroza.android.deeplink2.DeeplinkResolver
import com.lorroza.android.deeplink2.MobileWebPageDeeplink
import com.lorroza.android.mobileweb.util.MobileWebWipManager
import com.lorroza.android.push.PushNotification
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.ui.NavigationTab
import com.lorroza.android.squarespaceapp.ui.fragments.AbstractFormFragment
import com.lorroza.android.squarespaceapp.ui.fragments.EditorFragment
import com.lorroza.android.squarespaceapp.ui.fragments.ManagerFragment
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.renderables.NavigationTabRenderable
import com.lorroza.android.squarespaceapp.ui.router.FragmentRoute
import com.lorroza.android.squarespaceapp.ui.router.TabSelector
import com.lorroza.android.squarespaceapp.util.ScreenSnapper
import com.lorroza.android.squarespaceapp.viewmodel.MainNavigationViewModel
import com.lorroza.android.squarespaceapp.viewmodel.PreviewBarViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Returns null when the intent itself is null or lacks this extra.
 */
fun Intent?.getPushNotificationContext(): PushNotification? =
        this?.getParcelableExtra("Startup_pushNotification")

/**
 * The main screen: the tab fragments in fragmentPlaceholder, the bottom navigation that
 * switches between them, and the page preview (EditorFragment) over them while it is open.
 */
@AndroidEntryPoint(BaseReactActivity::class)
class MainNavigationActivity : Hilt_MainNavigationActivity(),
    AbstractFormFragment.OnStackSizeChangedListener,
    AbstractFormFragment.OnBottomBarVisibilityListener {

    companion object {

        /**
         * Request code of the image picker; its result comes back through onActivityResult.
         */
        const val IMAGE_PICKER_REQUEST = 4096

        private const val EDITOR_TAG = "editor"

        /** The extra of a main deep link (the weekly analytics summary's) that names the tab to show. */
        private const val EXTRA_NAVIGATION_TAB = "NavigationTab"

        fun getIntent(context: Context): Intent {
            return Intent(context, MainNavigationActivity::class.java)
        }

        fun getIntent(context: Context, pushNotification: PushNotification): Intent {
            return getIntent(context).putExtra(StartupActivity.EXTRA_KEY_PUSH_NOTIFICATION, pushNotification)
        }
    }

    @Inject lateinit var snapper: ScreenSnapper
    @Inject lateinit var tabSelector: TabSelector
    @Inject lateinit var stringResolver: StringResolver
    @Inject lateinit var mobileWebWipManager: MobileWebWipManager

    private val viewModel: MainNavigationViewModel by viewModels()
    private val previewBarViewModel: PreviewBarViewModel by viewModels()
    private val editorViewModel: EditorViewModel by viewModels()

    private val bottomNavigation by lazy { findViewById<BottomNavigationView>(R.id.bottomNavigation) }

    override val trackingName = "mainNavigation"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_navigation)
        snapper.view = findViewById(R.id.mainNavigationRoot)

        bottomNavigation.setOnItemSelectedListener { item ->
            viewModel.onTabSelected(item.itemId)
            true
        }
        bottomNavigation.setOnItemReselectedListener { item ->
            if (viewModel.isPagesReselected(item.itemId)) {
                router.closeManager()
            } else {
                // the marked tab shows its page again when another (the Pages list, opened from Home) is in front
                viewModel.onTabSelected(item.itemId)
            }
        }

        bind(viewModel) {
            register(navigationListObservable) { tabs -> renderTabs(tabs) }
            register(Observable.combineLatest(fragmentRouteObservable, currentPageObservable,
                BiFunction { routes: List<FragmentRoute>, page: Int -> routes to page })) { routesAndPage ->
                showPage(routesAndPage.first, routesAndPage.second)
            }
            register(tabSelectionObservable) { menuItemId ->
                if (bottomNavigation.selectedItemId != menuItemId) {
                    bottomNavigation.selectedItemId = menuItemId
                }
            }
            register(navigationVisibilityObservable) { isVisible -> bottomNavigation.isVisible = isVisible }
            register(alertObservable) { alert -> renderAlert(alert) }
            register(assetDropObservable) { deeplink -> startActivity(Intent(Intent.ACTION_VIEW, deeplink)) }
            register(importImagesObservable) { uris -> showImportImagesPrompt(uris) }
        }.start(
            mainAction = when {
                intent.navigationTab() == NavigationTab.ANALYTICS -> MainAction.OpenAnalytics
                // unsaved mobile web edits (the reminder notification's tap opens the app without an extra)
                mobileWebWipManager.hasWip() -> MainAction.ContinueWip
                else -> MainAction.Default
            },
            pushNotification = intent.getPushNotificationContext()
        )

        // the preview shows what PreviewRouter asks for (page list, recents, managers)
        val editor = supportFragmentManager.findFragmentByTag(EDITOR_TAG) as? EditorFragment
            ?: EditorFragment.newInstance().also {
                supportFragmentManager.beginTransaction().add(R.id.previewPlaceholder, it, EDITOR_TAG).commitNow()
            }
        bind(previewBarViewModel) {
            // the preview opens and closes at once: the editor gets the slide's ends (1 open, 0 closed);
            // distinct, as the slide sets the open state again
            register(openObservable.distinctUntilChanged()) { isOpen ->
                findViewById<View>(R.id.previewPlaceholder).isVisible = isOpen
                onPreviewSlide(if (isOpen) 1f else 0f)
            }
            register(contentObservable) { content -> editor.loadContent(content) }
        }.start(editorViewModel)

        handleDeeplink(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.navigationTab()?.let { viewModel.onNewIntent(it) }
        handleDeeplink(intent)
    }

    /**
     * The screen in front takes back first (the open preview's editor, else the Pages tab with a manager
     * pushed), then the open preview.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val front = if (findViewById<View>(R.id.previewPlaceholder).isVisible) {
            supportFragmentManager.findFragmentByTag(EDITOR_TAG)
        } else {
            supportFragmentManager.findFragmentByTag(ManagerFragment.TAG)?.takeIf { it.isVisible }
        }
        if ((front as? OnBackPressedDelegate)?.onBackPressed() != true && !previewBarViewModel.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onStackSizeChanged(currentSize: Int) {
        viewModel.onStackSizeChanged(currentSize)
    }

    override fun onBottomBarVisibilityChange(isVisible: Boolean) {
        viewModel.onBottomBarVisibilityChange(isVisible)
    }

    /**
     * Opens the image picker. The picked images come back to onActivityResult under
     * IMAGE_PICKER_REQUEST, which hands them on to the attached fragments.
     */
    fun launchImagePicker() {
        val pickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(pickerIntent, IMAGE_PICKER_REQUEST)
    }

    /**
     * Closes the page preview that is currently open, if any.
     */
    fun closePreview() {
        router.startPreview().forCurrentContent(ContentMode.Close)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_PICKER_REQUEST) {
            supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
        }
    }

    private fun handleDeeplink(intent: Intent?) {
        val deeplink = intent?.let { DeeplinkResolver.fromIntent(it) }
        if (deeplink is MobileWebPageDeeplink) {
            // the router shows the editor only once the screen is started
            lifecycleScope.launch { withStarted { router.startMobileWebEditor(deeplink.pageUrlId) } }
        }
    }

    /**
     * The tab a main deep link names: the NavigationTab extra (a tab's name), or the tab path of a
     * marketing message's link (main/tab/pages/..., the Pages tab).
     */
    private fun Intent.navigationTab(): NavigationTab? = when {
        data?.scheme != Deeplink.SCHEME_SQUARESPACE_APP || data?.host != Deeplink.HOST_MAIN -> null
        hasExtra(EXTRA_NAVIGATION_TAB) -> NavigationTab.values().find { it.name == getStringExtra(EXTRA_NAVIGATION_TAB) }
        data?.pathSegments?.take(2) == listOf("tab", "pages") -> NavigationTab.MANAGER
        else -> null
    }

    /**
     * Rebuilds the bottom menu from the visible tabs, in the order the view model lists them.
     */
    private fun renderTabs(tabs: Map<NavigationTab, NavigationTabRenderable>) {
        val menu = bottomNavigation.menu
        menu.clear()
        tabs.entries.filter { it.value.isVisible }.forEachIndexed { order, (tab, renderable) ->
            menu.add(Menu.NONE, tab.menuItemId, order, renderable.label.resolve(this))
                .setIcon(renderable.icon)
        }
    }

    /**
     * Shows the fragment of the given page, adding it on first use and hiding the other tabs'
     * fragments so each keeps its state.
     */
    private fun showPage(routes: List<FragmentRoute>, page: Int) {
        val route = routes.getOrNull(page) ?: return
        val transaction = supportFragmentManager.beginTransaction()
        routes.filter { it.tag != route.tag }.forEach { other ->
            val fragment = supportFragmentManager.findFragmentByTag(other.tag)
            if (fragment != null) {
                transaction.hide(fragment)
            } else if (other.tag == ManagerFragment.TAG) {
                // the manager is added (hidden) with the first page: ManagerRouter keeps no route for a
                // late subscriber, so it must listen before a route opens it
                other.provider().let { transaction.add(R.id.fragmentPlaceholder, it, other.tag).hide(it) }
            }
        }
        supportFragmentManager.findFragmentByTag(route.tag)
            ?.let { transaction.show(it) }
            ?: transaction.add(R.id.fragmentPlaceholder, route.provider(), route.tag)
        transaction.commit()
    }

    private fun showImportImagesPrompt(uris: List<Uri>) {
        MaterialAlertDialogBuilder(this)
            .setMessage(stringResolver.getQuantityString(R.plurals.external_import_dialog_message, uris.size, uris.size))
            .setPositiveButton(R.string.dialog_button_ok) { _, _ -> router.startAssetUploadView(uris, true) }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .show()
    }
}
